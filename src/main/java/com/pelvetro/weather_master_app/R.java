package com.pelvetro.weather_master_app;

public final class R {
  
  private R() {}
  
  public static final class color {
    private color() {}
    
    public static int alert_CRITICAL = 2131034139;
    
    public static int alert_HIGH = 2131034140;
    
    public static int alert_LOW = 2131034141;
    
    public static int alert_MODERATE = 2131034142;
    
    public static int alert_UNKNOWN = 2131034143;
    
    public static int black = 2131034150;
    
    public static int black_secondary = 2131034151;
    
    public static int ic_app_launcher_background = 2131034212;
    
    public static int purple_200 = 2131034235;
    
    public static int purple_500 = 2131034236;
    
    public static int purple_700 = 2131034237;
    
    public static int shadow = 2131034244;
    
    public static int teal_200 = 2131034251;
    
    public static int teal_700 = 2131034252;
    
    public static int transparent = 2131034255;
    
    public static int white = 2131034258;
    
    public static int white_secondary = 2131034259;
    
    public static int widgetHourlyContainerColorDark = 2131034260;
    
    public static int widgetHourlyContainerColorLight = 2131034261;
  }
  
  public static final class drawable {
    private drawable() {}
    
    public static int add_24px = 2131165363;
    
    public static int air_24px = 2131165364;
    
    public static int airwave_24px = 2131165365;
    
    public static int animation_24px = 2131165366;
    
    public static int animation_cloudy_1 = 2131165367;
    
    public static int animation_cloudy_2 = 2131165368;
    
    public static int animation_cloudy_3 = 2131165369;
    
    public static int animation_cloudy_4 = 2131165370;
    
    public static int animation_cloudy_5 = 2131165371;
    
    public static int animation_cloudy_6 = 2131165372;
    
    public static int animation_cloudy_7 = 2131165373;
    
    public static int animation_cloudy_8 = 2131165374;
    
    public static int animation_cloudy_9 = 2131165375;
    
    public static int aod_watch_24px = 2131165376;
    
    public static int app_icon_512px = 2131165377;
    
    public static int app_icon_mono_512px = 2131165378;
    
    public static int app_icon_splash = 2131165379;
    
    public static int arrow_back_24px = 2131165380;
    
    public static int arrow_downward_24px = 2131165381;
    
    public static int arrow_upward_24px = 2131165382;
    
    public static int article_24px = 2131165383;
    
    public static int bedtime_24px = 2131165384;
    
    public static int brush_24px = 2131165385;
    
    public static int bug_report_24px = 2131165394;
    
    public static int check_24px = 2131165395;
    
    public static int circle_circle_24px = 2131165396;
    
    public static int clear_then_cloudy = 2131165397;
    
    public static int clear_then_rain = 2131165398;
    
    public static int clear_then_snow = 2131165399;
    
    public static int clear_with_cloudy = 2131165400;
    
    public static int clear_with_rain = 2131165401;
    
    public static int clear_with_snow = 2131165402;
    
    public static int close_24px = 2131165403;
    
    public static int cloud_download_24px = 2131165404;
    
    public static int cloud_upload_24px = 2131165405;
    
    public static int cloudy_then_clear = 2131165406;
    
    public static int cloudy_then_rain = 2131165407;
    
    public static int cloudy_then_snow = 2131165408;
    
    public static int cloudy_with_clear = 2131165409;
    
    public static int cloudy_with_rain = 2131165410;
    
    public static int cloudy_with_snow = 2131165411;
    
    public static int compress_24px = 2131165414;
    
    public static int date_range_24px = 2131165415;
    
    public static int delete_24px = 2131165416;
    
    public static int device_thermostat_24px = 2131165417;
    
    public static int dew_point_24px = 2131165418;
    
    public static int discord_symbol_black = 2131165419;
    
    public static int edit_24px = 2131165420;
    
    public static int favorite_24px = 2131165421;
    
    public static int font_download_24px = 2131165422;
    
    public static int format_color_text = 2131165615;
    
    public static int format_paint_24px = 2131165423;
    
    public static int format_size = 2131165616;
    
    public static int format_size_24px = 2131165424;
    
    public static int froggy_clear_day = 2131165425;
    
    public static int froggy_clear_night = 2131165426;
    
    public static int froggy_haze = 2131165427;
    
    public static int froggy_head_48px = 2131165428;
    
    public static int froggy_light_rain = 2131165429;
    
    public static int froggy_mixed_precip = 2131165430;
    
    public static int froggy_mostly_clear_day = 2131165431;
    
    public static int froggy_mostly_clear_night = 2131165432;
    
    public static int froggy_no_condition_found = 2131165433;
    
    public static int froggy_overcast = 2131165434;
    
    public static int froggy_partly_cloudy = 2131165435;
    
    public static int froggy_rain = 2131165436;
    
    public static int froggy_snow = 2131165437;
    
    public static int froggy_thunder = 2131165438;
    
    public static int github_invertocat_black = 2131165439;
    
    public static int gitub_logo_colored = 2131165440;
    
    public static int glance_widget_preview = 2131165470;
    
    public static int gradient_24px = 2131165471;
    
    public static int help_24px = 2131165472;
    
    public static int home_pin_24px = 2131165473;
    
    public static int hourly_widget_preview = 2131165474;
    
    public static int humidity_fifty_percent = 2131165475;
    
    public static int humidity_ninety_percent = 2131165476;
    
    public static int humidity_percentage_24px = 2131165477;
    
    public static int humidity_seven_percent = 2131165478;
    
    public static int humidity_seventy_percent = 2131165479;
    
    public static int humidity_thirty_precent = 2131165480;
    
    public static int ic_launcher_background = 2131165487;
    
    public static int ic_launcher_foreground = 2131165488;
    
    public static int info_24px = 2131165490;
    
    public static int key_24px = 2131165491;
    
    public static int kofi_symbol = 2131165492;
    
    public static int language_24px = 2131165493;
    
    public static int liberapay_logo = 2131165494;
    
    public static int license_24px = 2131165495;
    
    public static int linear_scale_24px = 2131165496;
    
    public static int location_on_24px = 2131165497;
    
    public static int location_searching_24px = 2131165498;
    
    public static int mail_24px = 2131165499;
    
    public static int menu_24px = 2131165500;
    
    public static int moon_rise_set_icon = 2131165501;
    
    public static int moonphase_first_quarter = 2131165502;
    
    public static int moonphase_full_moon = 2131165503;
    
    public static int moonphase_new_moon = 2131165504;
    
    public static int moonphase_third_quarter = 2131165505;
    
    public static int moonphase_waning_crescent = 2131165506;
    
    public static int moonphase_waning_gibbous = 2131165507;
    
    public static int moonphase_waxing_crescent = 2131165508;
    
    public static int moonphase_waxing_gibbous = 2131165509;
    
    public static int more_vert_24px = 2131165510;
    
    public static int nest_farsight_weather_24px = 2131165511;
    
    public static int notifications_unread_24px = 2131165524;
    
    public static int opacity_24px = 2131165526;
    
    public static int open_in_new_24px = 2131165527;
    
    public static int outline_calendar_arrow_up_24 = 2131165617;
    
    public static int outline_clock_info_24 = 2131165618;
    
    public static int palette = 2131165619;
    
    public static int palette_24px = 2131165528;
    
    public static int photo_24px = 2131165529;
    
    public static int photo_size_select_large = 2131165620;
    
    public static int photo_size_select_large_24px = 2131165530;
    
    public static int pill_shape = 2131165531;
    
    public static int policy_24px = 2131165532;
    
    public static int pressure_progress_container = 2131165533;
    
    public static int pressure_progress_high = 2131165534;
    
    public static int pressure_progress_low = 2131165535;
    
    public static int pressure_progress_low_medium = 2131165536;
    
    public static int pressure_progress_medium = 2131165537;
    
    public static int pressure_progress_very_high = 2131165538;
    
    public static int rain_then_clear = 2131165539;
    
    public static int rain_then_cloudy = 2131165540;
    
    public static int rain_then_snow = 2131165541;
    
    public static int rain_with_clear = 2131165542;
    
    public static int rain_with_cloudy = 2131165543;
    
    public static int rain_with_snow = 2131165544;
    
    public static int rainy_light_24px = 2131165545;
    
    public static int refresh_24px = 2131165546;
    
    public static int round_notification_important_24 = 2131165621;
    
    public static int round_notifications_active_24 = 2131165622;
    
    public static int round_schedule_24 = 2131165623;
    
    public static int scattered_showers_night = 2131165547;
    
    public static int scattered_snow_showers_night = 2131165548;
    
    public static int schedule_48px = 2131165549;
    
    public static int search_24px = 2131165550;
    
    public static int settings_24px = 2131165551;
    
    public static int shape_circle = 2131165552;
    
    public static int snow_then_clear = 2131165553;
    
    public static int snow_then_cloudy = 2131165554;
    
    public static int snow_then_rain = 2131165555;
    
    public static int snow_with_clear = 2131165556;
    
    public static int snow_with_cloudy = 2131165557;
    
    public static int snow_with_rain = 2131165558;
    
    public static int snowflake_24px = 2131165559;
    
    public static int summary_weather_preview = 2131165560;
    
    public static int sun_moon_arc = 2131165561;
    
    public static int sun_moon_arc_block = 2131165562;
    
    public static int sun_rise_set_icon = 2131165563;
    
    public static int sunny_24px = 2131165564;
    
    public static int sync_24px = 2131165565;
    
    public static int sync_problem_24px = 2131165566;
    
    public static int tablet_24px = 2131165567;
    
    public static int text_snippet_24px = 2131165569;
    
    public static int today_24px = 2131165570;
    
    public static int trending_down_24px = 2131165573;
    
    public static int trending_flat_24px = 2131165574;
    
    public static int trending_up_24px = 2131165575;
    
    public static int tune_24px = 2131165576;
    
    public static int update_24px = 2131165577;
    
    public static int uv_index_widget_preview = 2131165578;
    
    public static int visibility_24px = 2131165579;
    
    public static int visibility_block = 2131165580;
    
    public static int warning_24px = 2131165581;
    
    public static int water_drop_24px = 2131165582;
    
    public static int wb_sunny_24px = 2131165583;
    
    public static int weather3_widget_preview = 2131165584;
    
    public static int weather4_widget_preview = 2131165585;
    
    public static int weather5_widget_preview = 2131165586;
    
    public static int weather_clear_day = 2131165587;
    
    public static int weather_clear_night = 2131165588;
    
    public static int weather_haze_fog_dust_smoke = 2131165589;
    
    public static int weather_heavy_rain = 2131165590;
    
    public static int weather_heavy_snow = 2131165591;
    
    public static int weather_light_rain = 2131165592;
    
    public static int weather_light_rain_day = 2131165593;
    
    public static int weather_light_rain_night = 2131165594;
    
    public static int weather_light_snow_day = 2131165595;
    
    public static int weather_light_snow_night = 2131165596;
    
    public static int weather_mixed_precipitation = 2131165597;
    
    public static int weather_mostly_clear_day = 2131165598;
    
    public static int weather_mostly_clear_night = 2131165599;
    
    public static int weather_not_available = 2131165600;
    
    public static int weather_overcast = 2131165601;
    
    public static int weather_partly_cloudy_day = 2131165602;
    
    public static int weather_partly_cloudy_night = 2131165603;
    
    public static int weather_pill_preview = 2131165604;
    
    public static int weather_preview = 2131165605;
    
    public static int weather_rain = 2131165606;
    
    public static int weather_sleet_hail = 2131165607;
    
    public static int weather_snow = 2131165608;
    
    public static int weather_thunderstorm = 2131165609;
    
    public static int weather_very_cold = 2131165610;
    
    public static int weather_very_hot = 2131165611;
    
    public static int weather_widget_background = 2131165612;
    
    public static int weather_wind_arrow_dominant = 2131165613;
    
    public static int widget_horizontal_preview = 2131165614;
  }
  
  public static final class font {
    private font() {}
    
    public static int google_sans_flex = 2131230720;
  }
  
  public static final class id {
    private id() {}
    
    public static int clock = 2131296427;
    
    public static int clock_no_shadow = 2131296428;
    
    public static int currentConditionLabel = 2131296436;
    
    public static int currentIcon = 2131296437;
    
    public static int currentTemp = 2131296438;
    
    public static int date = 2131296441;
    
    public static int date_no_shadow = 2131296442;
    
    public static int hour = 2131296966;
    
    public static int hourlyContainer = 2131296967;
    
    public static int icon = 2131296968;
    
    public static int location = 2131296982;
    
    public static int temperature = 2131297060;
  }
  
  public static final class layout {
    private layout() {}
    
    public static int notification_weather = 2131493492;
    
    public static int notification_weather_hour = 2131493493;
    
    public static int notification_weather_small = 2131493494;
    
    public static int sys_clock = 2131494070;
    
    public static int sys_clock_no_shadow = 2131494071;
    
    public static int sys_date = 2131494072;
    
    public static int sys_date_no_shadow = 2131494073;
  }
  
  public static final class mipmap {
    private mipmap() {}
    
    public static int ic_app_launcher = 2131558400;
    
    public static int ic_app_launcher_foreground = 2131558401;
    
    public static int ic_app_launcher_monochrome = 2131558402;
    
    public static int ic_app_launcher_round = 2131558403;
  }
  
  public static final class plurals {
    private plurals() {}
    
    public static int time_days_ago = 2131623936;
    
    public static int time_hours_ago = 2131623937;
    
    public static int time_minutes_ago = 2131623938;
  }
  
  public static final class string {
    public static int main_empty_state_title = 2131757568;
    public static int main_empty_state_secondary = 2131757569;
    private string() {}
    
    public static int about = 2131755035;
    
    public static int about_changelog = 2131755036;
    
    public static int about_check_for_updates = 2131755037;
    
    public static int about_create_issue = 2131755038;
    
    public static int about_email = 2131755039;
    
    public static int about_license = 2131755040;
    
    public static int about_privacy_policy = 2131755041;
    
    public static int about_terms_conditions = 2131755042;
    
    public static int about_view_on_github = 2131755043;
    
    public static int action_cancel = 2131755044;
    
    public static int action_confirm = 2131755045;
    
    public static int action_create_widget = 2131755046;
    
    public static int action_delete = 2131755047;
    
    public static int action_ok = 2131755048;
    
    public static int action_request = 2131755049;
    
    public static int action_requires_restart = 2131755050;
    
    public static int action_save = 2131755051;
    
    public static int action_save_changes = 2131755052;
    
    public static int action_set_default = 2131755053;
    
    public static int action_view = 2131755054;
    
    public static int active_alerts_count = 2131755581;
    
    public static int alert_delete_location_secondary = 2131755055;
    
    public static int alert_severity_critical = 2131755056;
    
    public static int alert_severity_high = 2131755057;
    
    public static int alert_severity_low = 2131755058;
    
    public static int alert_severity_medium = 2131755059;
    
    public static int alert_severity_unknown = 2131755060;
    
    public static int alerts = 2131755582;
    
    public static int app_launcher_name = 2131755064;
    
    public static int app_name = 2131755065;
    
    public static int aqi_CO_full_label = 2131755066;
    
    public static int aqi_NO2_full_label = 2131755067;
    
    public static int aqi_O3_full_label = 2131755068;
    
    public static int aqi_PM10_full_label = 2131755069;
    
    public static int aqi_PM25_full_label = 2131755070;
    
    public static int aqi_SO2_full_label = 2131755071;
    
    public static int auto_detect_gps_gps = 2131755583;
    
    public static int backup_export_action = 2131755072;
    
    public static int backup_export_action_secondary = 2131755073;
    
    public static int backup_import_action = 2131755074;
    
    public static int backup_import_action_secondary = 2131755075;
    
    public static int backup_import_confirm_body = 2131755076;
    
    public static int backup_import_confirm_title = 2131755077;
    
    public static int backup_include_api_keys = 2131755078;
    
    public static int backup_include_api_keys_secondary = 2131755079;
    
    public static int color_transparent = 2131755089;
    
    public static int confirm_delete_location = 2131755090;
    
    public static int country_belgium = 2131755091;
    
    public static int country_brazil = 2131755092;
    
    public static int country_canada = 2131755093;
    
    public static int country_finland = 2131755094;
    
    public static int country_germany = 2131755095;
    
    public static int country_india = 2131755096;
    
    public static int country_indonesia = 2131755097;
    
    public static int country_italy = 2131755098;
    
    public static int country_japan = 2131755099;
    
    public static int country_portugal = 2131755100;
    
    public static int country_russia = 2131755101;
    
    public static int country_spain = 2131755102;
    
    public static int country_sweden = 2131755103;
    
    public static int country_taiwan = 2131755104;
    
    public static int country_turkey = 2131755105;
    
    public static int country_ukraine = 2131755106;
    
    public static int country_united_kingdom = 2131755107;
    
    public static int country_usa = 2131755108;
    
    public static int current_location_not_found = 2131755109;
    
    public static int current_name_optional = 2131755584;
    
    public static int date_format_day_month = 2131755110;
    
    public static int date_format_dd_mm = 2131755111;
    
    public static int date_format_mm_dd = 2131755112;
    
    public static int date_format_month_day = 2131755113;
    
    public static int date_format_system = 2131755114;
    
    public static int day_length_hr = 2131755115;
    
    public static int day_today = 2131755116;
    
    public static int deg_c = 2131755585;
    
    public static int device_loc = 2131755586;
    
    public static int dew_point_scale_comfortable = 2131755119;
    
    public static int dew_point_scale_dry_comfortable = 2131755120;
    
    public static int dew_point_scale_muggy = 2131755121;
    
    public static int dew_point_scale_sticky = 2131755122;
    
    public static int dew_point_scale_uncomfortable = 2131755123;
    
    public static int error_api_key_rejected = 2131755125;
    
    public static int error_backup_file_corrupted = 2131755126;
    
    public static int error_backup_file_io = 2131755127;
    
    public static int error_backup_missing_default_location = 2131755128;
    
    public static int error_backup_schema_unsupported = 2131755129;
    
    public static int error_bad_request = 2131755130;
    
    public static int error_delete_default_location = 2131755131;
    
    public static int error_empty_response_body = 2131755132;
    
    public static int error_failed_background_updates = 2131755133;
    
    public static int error_forbidden = 2131755134;
    
    public static int error_generic = 2131755135;
    
    public static int error_network = 2131755136;
    
    public static int error_no_api_key = 2131755137;
    
    public static int error_no_results = 2131755138;
    
    public static int error_no_results_found = 2131755139;
    
    public static int error_not_found = 2131755140;
    
    public static int error_refresh_waiting_before_action = 2131755141;
    
    public static int error_request_timeout = 2131755142;
    
    public static int error_secure_connection_failed = 2131755143;
    
    public static int error_server = 2131755144;
    
    public static int error_too_many_requests = 2131755145;
    
    public static int error_unauthorized = 2131755146;
    
    public static int gadgetbridge_not_available_error = 2131755147;
    
    public static int global_sources = 2131755151;
    
    public static int info_already_ignoring_battery_opt = 2131755154;
    
    public static int label_disabled = 2131755155;
    
    public static int label_never = 2131755156;
    
    public static int label_system = 2131755157;
    
    public static int label_variant = 2131755158;
    
    public static int location = 2131755587;
    
    public static int location_current = 2131755159;
    
    public static int location_default = 2131755160;
    
    public static int location_edit = 2131755161;
    
    public static int location_info = 2131755162;
    
    public static int location_latitude = 2131755163;
    
    public static int location_long_press_info = 2131755164;
    
    public static int location_longitude = 2131755165;
    
    public static int location_menu = 2131755588;
    
    public static int location_name = 2131755166;
    
    public static int location_permission = 2131755167;
    
    public static int location_permission_background = 2131755168;
    
    public static int location_permission_background_secondary = 2131755169;
    
    public static int location_permission_required = 2131755170;
    
    public static int location_permission_secondary = 2131755171;
    
    public static int location_use_current = 2131755172;
    
    public static int location_use_current_secondary = 2131755173;
    
    public static int locations = 2131755174;
    
    public static int message_backup_exported = 2131755248;
    
    public static int message_backup_restored = 2131755249;
    
    public static int message_new_version_available = 2131755250;
    
    public static int message_using_latest_version = 2131755251;
    
    public static int moon_phase = 2131755252;
    
    public static int moonphase_first_quarter = 2131755253;
    
    public static int moonphase_full_moon = 2131755254;
    
    public static int moonphase_last_quarter = 2131755255;
    
    public static int moonphase_new_moon = 2131755256;
    
    public static int moonphase_waning_crescent = 2131755257;
    
    public static int moonphase_waning_gibbous = 2131755258;
    
    public static int moonphase_waxing_crescent = 2131755259;
    
    public static int moonphase_waxing_gibbous = 2131755260;
    
    public static int no_alerts_active = 2131755589;
    
    public static int open_meteo_model_best_match = 2131755263;
    
    public static int open_meteo_model_seamless = 2131755264;
    
    public static int pressure_info_long = 2131755590;
    
    public static int recommended_sources = 2131755267;
    
    public static int region_europe = 2131755268;
    
    public static int search = 2131755269;
    
    public static int search_empty_state_secondary = 2131755270;
    
    public static int search_empty_state_title = 2131755271;
    
    public static int search_provider = 2131755273;
    
    public static int search_results_provided = 2131755274;
    
    public static int search_source = 2131755275;
    
    public static int setting_about_app = 2131755277;
    
    public static int setting_about_app_secondary = 2131755278;
    
    public static int setting_additional = 2131755279;
    
    public static int setting_amoled_theme = 2131755280;
    
    public static int setting_amoled_theme_secondary = 2131755281;
    
    public static int setting_app_font = 2131755282;
    
    public static int setting_app_looks = 2131755283;
    
    public static int setting_app_theme = 2131755284;
    
    public static int setting_appearance = 2131755285;
    
    public static int setting_appearance_secondary = 2131755286;
    
    public static int setting_background_updates = 2131755287;
    
    public static int setting_background_updates_secondary = 2131755288;
    
    public static int setting_backup_restore = 2131755289;
    
    public static int setting_backup_restore_secondary = 2131755290;
    
    public static int setting_custom_color = 2131755291;
    
    public static int setting_custom_color_secondary = 2131755292;
    
    public static int setting_dark_theme = 2131755293;
    
    public static int setting_day_summary = 2131755294;
    
    public static int setting_day_summary_secondary = 2131755295;
    
    public static int setting_disable_battery_opt_secondary = 2131755296;
    
    public static int setting_disable_battery_opt_title = 2131755297;
    
    public static int setting_distance_unit = 2131755298;
    
    public static int setting_dontkillmyapp_secondary = 2131755299;
    
    public static int setting_dontkillmyapp_title = 2131755300;
    
    public static int setting_dynamic_colors = 2131755301;
    
    public static int setting_dynamic_colors_secondary = 2131755302;
    
    public static int setting_froggy_layout = 2131755303;
    
    public static int setting_froggy_layout_secondary = 2131755304;
    
    public static int setting_join_discord = 2131755305;
    
    public static int setting_language = 2131755306;
    
    public static int setting_layout = 2131755307;
    
    public static int setting_light_theme = 2131755308;
    
    public static int setting_next_day_forecast_notification = 2131755309;
    
    public static int setting_next_day_forecast_notification_set_time = 2131755310;
    
    public static int setting_notification = 2131755311;
    
    public static int setting_notification_permission_req = 2131755312;
    
    public static int setting_notification_permission_secondary = 2131755313;
    
    public static int setting_on_going_notification = 2131755314;
    
    public static int setting_precipitation_unit = 2131755315;
    
    public static int setting_pressure_unit = 2131755316;
    
    public static int setting_system = 2131755317;
    
    public static int setting_system_font = 2131755318;
    
    public static int setting_system_theme = 2131755319;
    
    public static int setting_temperature_unit = 2131755320;
    
    public static int setting_today_forecast_notification = 2131755321;
    
    public static int setting_today_forecast_notification_set_time = 2131755322;
    
    public static int setting_translate_app = 2131755323;
    
    public static int setting_translate_app_secondary = 2131755324;
    
    public static int setting_units = 2131755325;
    
    public static int setting_units_secondary = 2131755326;
    
    public static int setting_update_interval = 2131755327;
    
    public static int setting_updates = 2131755328;
    
    public static int setting_weather_animations = 2131755329;
    
    public static int setting_weather_animations_secondary = 2131755330;
    
    public static int setting_weather_based_theme = 2131755331;
    
    public static int setting_weather_based_theme_secondary = 2131755332;
    
    public static int setting_weather_sources_info = 2131755333;
    
    public static int setting_weather_sources_secondary = 2131755334;
    
    public static int setting_wind_speed_unit = 2131755335;
    
    public static int settings = 2131755336;
    
    public static int settings_24hr_time = 2131755337;
    
    public static int settings_api_key_config = 2131755338;
    
    public static int settings_date_format = 2131755339;
    
    public static int settings_notifications = 2131755340;
    
    public static int settings_notifications_secondary = 2131755341;
    
    public static int settings_send_data_gadgetbridge = 2131755342;
    
    public static int settings_source_request_title = 2131755343;
    
    public static int settings_support = 2131755344;
    
    public static int settings_support_secondary = 2131755345;
    
    public static int settings_widget_background = 2131755346;
    
    public static int settings_widget_clock_size = 2131755347;
    
    public static int settings_widget_daily_forecast_count = 2131755348;
    
    public static int settings_widget_font_size = 2131755349;
    
    public static int settings_widget_hourly_forecast_count = 2131755350;
    
    public static int settings_widget_icon_size = 2131755351;
    
    public static int settings_widget_hide_weather = 2131759104;
    
    public static int settings_widget_show_clock = 2131755352;
    
    public static int settings_widget_show_daily_weather = 2131755353;
    
    public static int settings_widget_show_daily_weather_secondary = 2131755354;
    
    public static int settings_widget_show_precip_probability = 2131755355;
    
    public static int settings_widget_show_precip_probability_secondary = 2131755356;
    
    public static int settings_widget_text_color = 2131755357;
    
    public static int settings_widget_weather_background = 2131755358;
    
    public static int settings_widget_weather_background_secondary = 2131755359;
    
    public static int settings_worker_info = 2131755360;
    
    public static int settings_worker_info_successful_run = 2131755361;
    
    public static int settings_your_device_language = 2131755362;
    
    public static int snow_about_desc = 2131755591;
    
    public static int source = 2131755364;
    
    public static int source_credits_label = 2131755365;
    
    public static int source_regional_global = 2131755366;
    
    public static int sources = 2131755367;
    
    public static int summary_overview_template_day_condition = 2131755372;
    
    public static int summary_overview_template_day_night_condition = 2131755373;
    
    public static int summary_overview_template_night_condition = 2131755374;
    
    public static int summary_overview_template_same_condition = 2131755375;
    
    public static int summary_rain_template_day = 2131755376;
    
    public static int summary_rain_template_day_night = 2131755377;
    
    public static int summary_rain_template_night = 2131755378;
    
    public static int summary_snow_template_day = 2131755379;
    
    public static int summary_snow_template_day_night = 2131755380;
    
    public static int summary_snow_template_night = 2131755381;
    
    public static int summary_temp_template_cold = 2131755382;
    
    public static int summary_temp_template_cool = 2131755383;
    
    public static int summary_temp_template_extreme = 2131755384;
    
    public static int summary_temp_template_mild = 2131755385;
    
    public static int summary_temp_template_warm = 2131755386;
    
    public static int summary_uv_extreme_template_1 = 2131755387;
    
    public static int summary_uv_extreme_template_2 = 2131755388;
    
    public static int summary_uv_extreme_template_3 = 2131755389;
    
    public static int summary_uv_high_template_1 = 2131755390;
    
    public static int summary_uv_high_template_2 = 2131755391;
    
    public static int summary_uv_high_template_3 = 2131755392;
    
    public static int summary_uv_moderate_template_1 = 2131755393;
    
    public static int summary_uv_moderate_template_2 = 2131755394;
    
    public static int summary_uv_moderate_template_3 = 2131755395;
    
    public static int temp_feels_like = 2131755398;
    
    public static int temp_max = 2131755399;
    
    public static int temp_min = 2131755400;
    
    public static int text_average_for_day = 2131755402;
    
    public static int text_dawn = 2131755403;
    
    public static int text_day_length = 2131755404;
    
    public static int text_dense_fog = 2131755405;
    
    public static int text_dusk = 2131755406;
    
    public static int text_excellent = 2131755407;
    
    public static int text_good = 2131755408;
    
    public static int text_moderate = 2131755409;
    
    public static int text_poor = 2131755410;
    
    public static int text_scale = 2131755411;
    
    public static int text_time = 2131755412;
    
    public static int text_very_good = 2131755413;
    
    public static int text_very_poor = 2131755414;
    
    public static int time_day = 2131755415;
    
    public static int time_days = 2131755416;
    
    public static int time_hour = 2131755417;
    
    public static int time_hours = 2131755418;
    
    public static int time_just_now = 2131755419;
    
    public static int time_last_updated = 2131755420;
    
    public static int time_now = 2131755421;
    
    public static int unit_distance_km = 2131755424;
    
    public static int unit_distance_km_short = 2131755425;
    
    public static int unit_distance_m = 2131755426;
    
    public static int unit_distance_m_short = 2131755427;
    
    public static int unit_distance_mi = 2131755428;
    
    public static int unit_distance_mi_short = 2131755429;
    
    public static int unit_precipitation_cm = 2131755430;
    
    public static int unit_precipitation_cm_short = 2131755431;
    
    public static int unit_precipitation_inch = 2131755432;
    
    public static int unit_precipitation_inch_short = 2131755433;
    
    public static int unit_precipitation_mm = 2131755434;
    
    public static int unit_precipitation_mm_short = 2131755435;
    
    public static int unit_pressure_hpa = 2131755436;
    
    public static int unit_pressure_hpa_short = 2131755437;
    
    public static int unit_pressure_inhg = 2131755438;
    
    public static int unit_pressure_inhg_short = 2131755439;
    
    public static int unit_pressure_mmhg = 2131755440;
    
    public static int unit_pressure_mmhg_short = 2131755441;
    
    public static int unit_temperature_celsius = 2131755442;
    
    public static int unit_temperature_fahrenheit = 2131755443;
    
    public static int unit_wind_bft = 2131755444;
    
    public static int unit_wind_bft_short = 2131755445;
    
    public static int unit_wind_kph = 2131755446;
    
    public static int unit_wind_kph_short = 2131755447;
    
    public static int unit_wind_kt = 2131755448;
    
    public static int unit_wind_kt_short = 2131755449;
    
    public static int unit_wind_mph = 2131755450;
    
    public static int unit_wind_mph_short = 2131755451;
    
    public static int unit_wind_mps = 2131755452;
    
    public static int unit_wind_mps_short = 2131755453;
    
    public static int use_device_location = 2131755592;
    
    public static int visibility_description_dense = 2131755454;
    
    public static int visibility_description_excellent = 2131755455;
    
    public static int visibility_description_good = 2131755456;
    
    public static int visibility_description_moderate = 2131755457;
    
    public static int visibility_description_poor = 2131755458;
    
    public static int visibility_description_very_good = 2131755459;
    
    public static int visibility_description_very_poor = 2131755460;
    
    public static int weather = 2131755461;
    
    public static int weather_about_dawn_dusk = 2131755462;
    
    public static int weather_about_dewpoint = 2131755463;
    
    public static int weather_about_humidity = 2131755464;
    
    public static int weather_about_precipitation = 2131755465;
    
    public static int weather_about_pressure = 2131755466;
    
    public static int weather_about_snowfall = 2131755467;
    
    public static int weather_about_sun_moon_rise_set = 2131755468;
    
    public static int weather_about_uv_index = 2131755469;
    
    public static int weather_about_uv_index_desc_1 = 2131755593;
    
    public static int weather_about_uv_index_desc_2 = 2131755594;
    
    public static int weather_about_windspeed = 2131755470;
    
    public static int weather_active_alerts = 2131755471;
    
    public static int weather_air_quality = 2131755472;
    
    public static int weather_air_quality_index = 2131755473;
    
    public static int weather_airquality_about_index = 2131755474;
    
    public static int weather_airquality_fair = 2131755475;
    
    public static int weather_airquality_good = 2131755476;
    
    public static int weather_airquality_hazardous = 2131755477;
    
    public static int weather_airquality_moderate = 2131755478;
    
    public static int weather_airquality_poor = 2131755479;
    
    public static int weather_airquality_source = 2131755480;
    
    public static int weather_airquality_very_poor = 2131755481;
    
    public static int weather_alert_source = 2131755482;
    
    public static int weather_alerts = 2131755483;
    
    public static int weather_aqi_O3_description = 2131755484;
    
    public static int weather_aqi_co_description = 2131755485;
    
    public static int weather_aqi_description_fair = 2131755486;
    
    public static int weather_aqi_description_good = 2131755487;
    
    public static int weather_aqi_description_hazardous = 2131755488;
    
    public static int weather_aqi_description_moderate = 2131755489;
    
    public static int weather_aqi_description_poor = 2131755490;
    
    public static int weather_aqi_description_very_poor = 2131755491;
    
    public static int weather_aqi_no2_description = 2131755492;
    
    public static int weather_aqi_pm_description = 2131755493;
    
    public static int weather_aqi_so2_description = 2131755494;
    
    public static int weather_aqi_source = 2131755495;
    
    public static int weather_average = 2131755496;
    
    public static int weather_clear_sky = 2131755497;
    
    public static int weather_clear_then_cloudy = 2131755498;
    
    public static int weather_clear_then_rain = 2131755499;
    
    public static int weather_clear_then_snow = 2131755500;
    
    public static int weather_clear_with_cloudy = 2131755501;
    
    public static int weather_clear_with_rain = 2131755502;
    
    public static int weather_clear_with_snow = 2131755503;
    
    public static int weather_cloudy_then_clear = 2131755504;
    
    public static int weather_cloudy_then_rain = 2131755505;
    
    public static int weather_cloudy_then_snow = 2131755506;
    
    public static int weather_cloudy_with_clear = 2131755507;
    
    public static int weather_cloudy_with_rain = 2131755508;
    
    public static int weather_cloudy_with_snow = 2131755509;
    
    public static int weather_current = 2131755510;
    
    public static int weather_daily_forecast = 2131755511;
    
    public static int weather_dew_point = 2131755512;
    
    public static int weather_hail = 2131755513;
    
    public static int weather_haze = 2131755514;
    
    public static int weather_heavy_rain = 2131755515;
    
    public static int weather_heavy_snow = 2131755516;
    
    public static int weather_hourly_forecast = 2131755517;
    
    public static int weather_humidity = 2131755518;
    
    public static int weather_light_rain = 2131755519;
    
    public static int weather_light_snow = 2131755520;
    
    public static int weather_max_for_the_day = 2131755521;
    
    public static int weather_minimum = 2131755522;
    
    public static int weather_mixed_precipitation = 2131755523;
    
    public static int weather_moon = 2131755524;
    
    public static int weather_mostly_clear = 2131755525;
    
    public static int weather_no_condition = 2131755526;
    
    public static int weather_no_data = 2131755527;
    
    public static int weather_overcast = 2131755528;
    
    public static int weather_partly_cloudy = 2131755529;
    
    public static int weather_precipitation = 2131755530;
    
    public static int weather_precipitation_hours = 2131755531;
    
    public static int weather_precipitation_probability = 2131755532;
    
    public static int weather_pressure = 2131755533;
    
    public static int weather_rain = 2131755534;
    
    public static int weather_rain_block = 2131755535;
    
    public static int weather_rain_then_clear = 2131755536;
    
    public static int weather_rain_then_cloudy = 2131755537;
    
    public static int weather_rain_then_snow = 2131755538;
    
    public static int weather_rain_today_amount = 2131755539;
    
    public static int weather_rain_with_clear = 2131755540;
    
    public static int weather_rain_with_cloudy = 2131755541;
    
    public static int weather_rain_with_snow = 2131755542;
    
    public static int weather_refresh_delay = 2131755543;
    
    public static int weather_refresh_delay_fixed = 2131755544;
    
    public static int weather_sleet = 2131755545;
    
    public static int weather_snow = 2131755546;
    
    public static int weather_snow_block = 2131755547;
    
    public static int weather_snow_then_clear = 2131755548;
    
    public static int weather_snow_then_cloudy = 2131755549;
    
    public static int weather_snow_then_rain = 2131755550;
    
    public static int weather_snow_with_clear = 2131755551;
    
    public static int weather_snow_with_cloudy = 2131755552;
    
    public static int weather_snow_with_rain = 2131755553;
    
    public static int weather_source = 2131755554;
    
    public static int weather_sources = 2131755555;
    
    public static int weather_summary = 2131755556;
    
    public static int weather_sun = 2131755557;
    
    public static int weather_sun_moon = 2131755558;
    
    public static int weather_thunderstorm = 2131755559;
    
    public static int weather_total_amount = 2131755560;
    
    public static int weather_total_rain_day = 2131755561;
    
    public static int weather_total_snow_day = 2131755562;
    
    public static int weather_uv_extreme = 2131755563;
    
    public static int weather_uv_high = 2131755564;
    
    public static int weather_uv_index = 2131755565;
    
    public static int weather_uv_index_about = 2131755595;
    
    public static int weather_uv_low = 2131755566;
    
    public static int weather_uv_moderate = 2131755567;
    
    public static int weather_uv_very_high = 2131755568;
    
    public static int weather_very_cold = 2131755569;
    
    public static int weather_very_hot = 2131755570;
    
    public static int weather_visibility = 2131755571;
    
    public static int weather_visibility_about = 2131755572;
    
    public static int weather_wind = 2131755573;
    
    public static int weather_wind_direction_from = 2131755574;
    
    public static int widget_settings_display_hourly_secondary = 2131755575;
    
    public static int widget_weather_today_max_uv = 2131755576;
    
    public static int widget_weather_today_max_uv_at = 2131755577;
    
    public static int wind_about = 2131755596;
    
    public static int worker_next_schedule = 2131755578;
    
    public static int worker_run_attempt = 2131755579;
    
    public static int worker_tags = 2131755580;
    public static int theme_variant_tonal_spot = 2131758336;
    public static int theme_variant_neutral = 2131758337;
    public static int theme_variant_vibrant = 2131758338;
    public static int theme_variant_expressive = 2131758339;
    public static int about_version = 2131758340;
    public static int about_changelog_failed = 2131758341;
    public static int api_key_hint = 2131758342;
    public static int api_keys_info = 2131758343;
  }
  
  public static final class style {
    private style() {}
    
    public static int Theme_SplashScreen_OnStart = 2131820856;
    
    public static int Theme_WeatherMaster = 2131820857;
  }
  
  public static final class xml {
    private xml() {}
    
    public static int backup_rules = 2131951616;
    
    public static int data_extraction_rules = 2131951617;
    
    public static int froggy_widget_info = 2131951618;
    
    public static int glance_widget_info = 2131951619;
    
    public static int hourly_widget_info = 2131951620;
    
    public static int summary_widget_info = 2131951621;
    
    public static int uv_index_widget_info = 2131951622;
    
    public static int weather3_widget_info = 2131951623;
    
    public static int weather4_widget_info = 2131951624;
    
    public static int weather5_widget_info = 2131951625;
    
    public static int weather_widget_horizontal_info = 2131951626;
    
    public static int weather_widget_info = 2131951627;
    
    public static int widget_pill_info = 2131951628;
  }
}
