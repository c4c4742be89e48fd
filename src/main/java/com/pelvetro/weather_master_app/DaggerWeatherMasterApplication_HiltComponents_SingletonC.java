/*
 * Wires the weather app's object graph. A root component is built from the application context
 * module, and it creates the long-lived database, network APIs, repositories, stores and managers.
 * Child components hang off the root: retained activity state, activities, fragments, views,
 * services and view models. Each child keeps references to its ancestors and reads shared objects
 * from the root instead of owning copies. Objects come from small int-keyed provider classes whose
 * get() switches on the id, and scoped providers build their instance on the first get() and
 * return it afterwards. Callers build the root through its Builder, then get each child builder
 * from the component above it and supply the required Android object before build().
 */
package com.pelvetro.weather_master_app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.pelvetro.weather_master_app.core.di.AppModule_ProvideApiKeysRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.AppModule_ProvideDatabaseFactory;
import com.pelvetro.weather_master_app.core.di.AppModule_ProvideGithubRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.AppModule_ProvideLocationManagerFactory;
import com.pelvetro.weather_master_app.core.di.AppModule_ProvideNominatimRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.AppModule_ProvideSourceManagerFactory;
import com.pelvetro.weather_master_app.core.di.AppModule_ProvideWeatherBlocksManagerFactory;
import com.pelvetro.weather_master_app.core.di.AppModule_ProvideWeatherBlocksRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.AppModule_ProvideWeatherContextRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.AppModule_ProvideWeatherManagerFactory;
import com.pelvetro.weather_master_app.core.di.AppModule_ProvideWeatherUnitsManagerFactory;
import com.pelvetro.weather_master_app.core.di.AppModule_ProvideWeatherUnitsRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.db.DaoModule_ProvideAirQualityDaoFactory;
import com.pelvetro.weather_master_app.core.di.db.DaoModule_ProvideAlertsDaoFactory;
import com.pelvetro.weather_master_app.core.di.db.DaoModule_ProvideApiKeysDaoFactory;
import com.pelvetro.weather_master_app.core.di.db.DaoModule_ProvideGithubDaoFactory;
import com.pelvetro.weather_master_app.core.di.db.DaoModule_ProvideLocationKeysDaoFactory;
import com.pelvetro.weather_master_app.core.di.db.DaoModule_ProvideNwsDaoFactory;
import com.pelvetro.weather_master_app.core.di.db.DaoModule_ProvideWeatherBlocksDaoFactory;
import com.pelvetro.weather_master_app.core.di.db.DaoModule_ProvideWeatherContextDaoFactory;
import com.pelvetro.weather_master_app.core.di.db.DaoModule_ProvideWeatherDataDaoFactory;
import com.pelvetro.weather_master_app.core.di.db.DaoModule_ProvideWeatherUnitsDaoFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideAccuApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideAccuSearchApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideAemetApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideAlertsWeatherApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideBmkgApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideChinaApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideCwaApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideDwdApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideEcccApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideFmiApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideFpasAlertsApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideGeoNamesSearchApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideGeoNamesTimezoneApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideGismeteoApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideGithubApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideIbgeApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideImdApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideInmetAvisosApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideInmetForecastApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideInmetObservationApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideIpmaApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideJmaApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideKmiApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideMetNorwayApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideMetOfficeApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideMeteoFranceApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideMeteoamApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideMgmApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideMoenvApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideNominatimApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideNwsApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideOpenMeteoApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideOpenMeteoAqiApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideOpenMeteoSearchApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideOpenWeatherApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideOpenWeatherOneCallApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvidePirateWeatherApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideSmhiApiFactory;
import com.pelvetro.weather_master_app.core.di.network.ApiModule_ProvideWmoSevereWeatherAlertsApiFactory;
import com.pelvetro.weather_master_app.core.di.search.SearchRepositoryModule_ProvideAccuSearchRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.search.SearchRepositoryModule_ProvideGeoNamesSearchRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.search.SearchRepositoryModule_ProvideGeoNamesTimezoneRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.search.SearchRepositoryModule_ProvideOpenMeteoSearchRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideAccuRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideAemetRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideBmkgRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideChinaRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideCwaRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideDwdRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideEcccRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideFmiRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideGismeteoRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideImdRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideInmetRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideIpmaRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideJmaRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideKmiRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideMetNorwayRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideMetOfficeRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideMeteoFranceRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideMeteoamRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideMeteoforRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideMgmRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideNwsRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideOpenMeteoRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideOpenWeatherRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvidePirateWeatherRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.WeatherRepositoryModule_ProvideSmhiRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.airquality.AirQualityRepositoryModule_ProvideMoenvRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.alerts.AlertsRepositoryModule_ProvideFpasAlertsRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.alerts.AlertsRepositoryModule_ProvideWeatherApiAlertsRepositoryFactory;
import com.pelvetro.weather_master_app.core.di.weather.alerts.AlertsRepositoryModule_ProvideWmoSevereWeatherAlertsRepositoryFactory;
import com.pelvetro.weather_master_app.core.managers.ExternalManager;
import com.pelvetro.weather_master_app.core.managers.LocationManager;
import com.pelvetro.weather_master_app.core.managers.SourceManager;
import com.pelvetro.weather_master_app.core.managers.WeatherBlocksManager;
import com.pelvetro.weather_master_app.core.managers.WeatherManager;
import com.pelvetro.weather_master_app.core.managers.WeatherUnitsManager;
import com.pelvetro.weather_master_app.core.managers.requests.AutoRefreshes;
import com.pelvetro.weather_master_app.core.managers.requests.PendingRequests;
import com.pelvetro.weather_master_app.core.network.github.GithubApi;
import com.pelvetro.weather_master_app.core.network.github.GithubRepository;
import com.pelvetro.weather_master_app.core.network.sources.address.nominatim.NominatimApi;
import com.pelvetro.weather_master_app.core.network.sources.address.nominatim.json.NominatimRepository;
import com.pelvetro.weather_master_app.core.network.sources.airquality.moenv.MoenvApi;
import com.pelvetro.weather_master_app.core.network.sources.airquality.moenv.MoenvRepository;
import com.pelvetro.weather_master_app.core.network.sources.alerts.fpas.FpasApi;
import com.pelvetro.weather_master_app.core.network.sources.alerts.fpas.FpasRepository;
import com.pelvetro.weather_master_app.core.network.sources.alerts.weatherapi.AlertsWeatherApi;
import com.pelvetro.weather_master_app.core.network.sources.alerts.weatherapi.AlertsWeatherApiRepository;
import com.pelvetro.weather_master_app.core.network.sources.alerts.wmosevereweather.WmoSevereWeatherApi;
import com.pelvetro.weather_master_app.core.network.sources.alerts.wmosevereweather.WmoSevereWeatherRepository;
import com.pelvetro.weather_master_app.core.network.sources.search.accu.AccuSearchApi;
import com.pelvetro.weather_master_app.core.network.sources.search.accu.AccuSearchRepository;
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.GeoNamesSearchApi;
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.GeoNamesSearchRepository;
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.GeoNamesTimezoneRepository;
import com.pelvetro.weather_master_app.core.network.sources.search.geonames.timezone.GeoNamesTimezoneApi;
import com.pelvetro.weather_master_app.core.network.sources.search.openmeteo.OpenMeteoSearchApi;
import com.pelvetro.weather_master_app.core.network.sources.search.openmeteo.OpenMeteoSearchRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.AccuApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.AccuRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.AemetApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.AemetRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.BmkgApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.BmkgRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.china.ChinaApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.china.ChinaRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.CwaApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.CwaRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.DwdApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.DwdRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.eccc.EcccApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.eccc.EcccRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.fmi.FmiApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.fmi.FmiRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.GismeteoApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.GismeteoRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.imd.ImdApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.imd.ImdRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.IbgeApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetAvisosApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetForecastApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetObservationApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.ipma.IpmaApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.ipma.IpmaRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.JmaApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.JmaRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.kmi.KmiApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.kmi.KmiRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.MeteoamApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.MeteoamRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofor.MeteoforRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.MeteoFranceApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.MeteoFranceRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.MetNorwayApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.MetNorwayRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.MetOfficeApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.MetOfficeRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.MgmApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.MgmRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.NwsApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.NwsRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.OpenMeteoApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.OpenMeteoRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.airquality.OpenMeteoAqiApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherOneCallApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.PirateWeatherApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.PirateWeatherRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.smhi.SmhiApi;
import com.pelvetro.weather_master_app.core.network.sources.weather.smhi.SmhiRepository;
import com.pelvetro.weather_master_app.data.backup.BackupRepository;
import com.pelvetro.weather_master_app.data.local.WeatherMasterDatabase;
import com.pelvetro.weather_master_app.data.local.dao.airquality.AirQualityDao;
import com.pelvetro.weather_master_app.data.local.dao.alerts.AlertsDao;
import com.pelvetro.weather_master_app.data.local.dao.github.GithubDao;
import com.pelvetro.weather_master_app.data.local.dao.location.LocationKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.ApiKeysDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherBlocksDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherContextDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.WeatherUnitsDao;
import com.pelvetro.weather_master_app.data.local.dao.weather.nws.NwsDao;
import com.pelvetro.weather_master_app.data.provider.SearchRepositoryProvider;
import com.pelvetro.weather_master_app.data.provider.SourceRepositoryProvider;
import com.pelvetro.weather_master_app.data.provider.devicelocation.ChinaOfflineGeocoder;
import com.pelvetro.weather_master_app.data.repository.ApiKeysRepository;
import com.pelvetro.weather_master_app.data.repository.WeatherBlocksRepository;
import com.pelvetro.weather_master_app.data.repository.WeatherContextRepository;
import com.pelvetro.weather_master_app.data.repository.WeatherUnitsRepository;
import com.pelvetro.weather_master_app.data.repository.airquality.CacheResolverForAirQuality;
import com.pelvetro.weather_master_app.data.repository.alerts.CacheResolverForAlerts;
import com.pelvetro.weather_master_app.data.repository.data.SourceDataRepository;
import com.pelvetro.weather_master_app.data.repository.weather.CacheResolverForWeather;
import com.pelvetro.weather_master_app.data.store.InitializationStore;
import com.pelvetro.weather_master_app.data.store.LocationStore;
import com.pelvetro.weather_master_app.data.store.WeatherBlocksStore;
import com.pelvetro.weather_master_app.data.store.WeatherStore;
import com.pelvetro.weather_master_app.data.store.WeatherUnitsStore;
import com.pelvetro.weather_master_app.data.worker.AppVisibility;
import com.pelvetro.weather_master_app.data.worker.WeatherWorker;
import com.pelvetro.weather_master_app.data.worker.WeatherWorker_AssistedFactory;
import com.pelvetro.weather_master_app.data.worker.widgets.WidgetReload;
import com.pelvetro.weather_master_app.feature.alerts.AlertsScreenViewModel;
import com.pelvetro.weather_master_app.feature.alerts.AlertsScreenViewModel_HiltModules;
import com.pelvetro.weather_master_app.feature.alerts.AlertsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelvetro.weather_master_app.feature.alerts.AlertsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelvetro.weather_master_app.feature.apikeyconfig.ApiKeysConfigScreenViewModel;
import com.pelvetro.weather_master_app.feature.apikeyconfig.ApiKeysConfigScreenViewModel_HiltModules;
import com.pelvetro.weather_master_app.feature.apikeyconfig.ApiKeysConfigScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelvetro.weather_master_app.feature.apikeyconfig.ApiKeysConfigScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelvetro.weather_master_app.feature.blocks.BlocksScreenViewModel;
import com.pelvetro.weather_master_app.feature.blocks.BlocksScreenViewModel_HiltModules;
import com.pelvetro.weather_master_app.feature.blocks.BlocksScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelvetro.weather_master_app.feature.blocks.BlocksScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelvetro.weather_master_app.feature.daily.DailyScreenViewModel;
import com.pelvetro.weather_master_app.feature.daily.DailyScreenViewModel_HiltModules;
import com.pelvetro.weather_master_app.feature.daily.DailyScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelvetro.weather_master_app.feature.daily.DailyScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelvetro.weather_master_app.feature.editlocation.EditLocationViewModel;
import com.pelvetro.weather_master_app.feature.editlocation.EditLocationViewModel_HiltModules;
import com.pelvetro.weather_master_app.feature.editlocation.EditLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelvetro.weather_master_app.feature.editlocation.EditLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelvetro.weather_master_app.feature.intro.IntroScreenViewModel;
import com.pelvetro.weather_master_app.feature.intro.IntroScreenViewModel_HiltModules;
import com.pelvetro.weather_master_app.feature.intro.IntroScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelvetro.weather_master_app.feature.intro.IntroScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelvetro.weather_master_app.feature.locations.LocationsScreenViewModel;
import com.pelvetro.weather_master_app.feature.locations.LocationsScreenViewModel_HiltModules;
import com.pelvetro.weather_master_app.feature.locations.LocationsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelvetro.weather_master_app.feature.locations.LocationsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelvetro.weather_master_app.feature.main.MainScreenViewModel;
import com.pelvetro.weather_master_app.feature.main.MainScreenViewModel_HiltModules;
import com.pelvetro.weather_master_app.feature.main.MainScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelvetro.weather_master_app.feature.main.MainScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelvetro.weather_master_app.feature.notifications.scheduled.ScheduledNotification;
import com.pelvetro.weather_master_app.feature.notifications.scheduled.ScheduledNotification_MembersInjector;
import com.pelvetro.weather_master_app.feature.search.SearchScreenViewModel;
import com.pelvetro.weather_master_app.feature.search.SearchScreenViewModel_HiltModules;
import com.pelvetro.weather_master_app.feature.search.SearchScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelvetro.weather_master_app.feature.search.SearchScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelvetro.weather_master_app.feature.settings.SettingsScreenViewModel;
import com.pelvetro.weather_master_app.feature.settings.SettingsScreenViewModel_HiltModules;
import com.pelvetro.weather_master_app.feature.settings.SettingsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelvetro.weather_master_app.feature.settings.SettingsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelvetro.weather_master_app.feature.settings.about.AboutScreenViewModel;
import com.pelvetro.weather_master_app.feature.settings.about.AboutScreenViewModel_HiltModules;
import com.pelvetro.weather_master_app.feature.settings.about.AboutScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelvetro.weather_master_app.feature.settings.about.AboutScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelvetro.weather_master_app.feature.settings.background.BackgroundUpdatesViewModel;
import com.pelvetro.weather_master_app.feature.settings.background.BackgroundUpdatesViewModel_HiltModules;
import com.pelvetro.weather_master_app.feature.settings.background.BackgroundUpdatesViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelvetro.weather_master_app.feature.settings.background.BackgroundUpdatesViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelvetro.weather_master_app.feature.settings.backup.BackupScreenViewModel;
import com.pelvetro.weather_master_app.feature.settings.backup.BackupScreenViewModel_HiltModules;
import com.pelvetro.weather_master_app.feature.settings.backup.BackupScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelvetro.weather_master_app.feature.settings.backup.BackupScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelvetro.weather_master_app.feature.settings.notifications.NotificationScreenViewModel;
import com.pelvetro.weather_master_app.feature.settings.notifications.NotificationScreenViewModel_HiltModules;
import com.pelvetro.weather_master_app.feature.settings.notifications.NotificationScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelvetro.weather_master_app.feature.settings.notifications.NotificationScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.pelvetro.weather_master_app.feature.shared.WeatherViewModel;
import com.pelvetro.weather_master_app.feature.shared.WeatherViewModel_HiltModules;
import com.pelvetro.weather_master_app.feature.shared.WeatherViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.pelvetro.weather_master_app.feature.shared.WeatherViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DelegateFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Holds the component implementations as nested classes. The private constructor means it is never
 * instantiated, and builder() is its only public entry point.
 */
public final class DaggerWeatherMasterApplication_HiltComponents_SingletonC {
  private DaggerWeatherMasterApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a new Builder on each call, so separate callers never share builder state.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the one module the root needs. build() refuses to run until
   * applicationContextModule(...) has been called, so a missing call fails immediately with an
   * IllegalStateException naming ApplicationContextModule rather than later with a null context.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * A null module throws NullPointerException here rather than at build(). Calling this twice
     * keeps the last module, because the field is simply overwritten.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Each call creates a new SingletonCImpl. Calling build() twice therefore yields two
     * independent graphs with separate databases, stores and managers that share no objects.
     */
    public WeatherMasterApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Per-fragment component. It creates no objects of its own. It keeps links to the root, retained
   * and activity components so that view-with-fragment children can reach them, and it forwards
   * view model factory requests to its activity.
   */
  private static final class FragmentCImpl extends WeatherMasterApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Alias for this, passed to ViewWithFragmentCBuilder so that each view child records which
     * fragment component it belongs to.
     */
    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment sees the same fifteen view model keys and
     * gets view models through the same kind of ViewModelCBuilder as its host activity. The
     * activity builds a new factory object on each call, so this one does too.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Returns a new builder seeded with all four ancestor components. The view itself must still
     * be supplied before build().
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Builder for a view attached to this fragment. It captures its ancestors at construction and
     * needs only the View. build() throws IllegalStateException if view(...) was never called.
     */
    private static final class ViewWithFragmentCBuilder implements WeatherMasterApplication_HiltComponents.ViewWithFragmentC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      private View view;

      private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
      }

      /**
       * A null view throws NullPointerException here, so the failure points at the caller that
       * passed it and not at the later build().
       */
      @Override
      public ViewWithFragmentCBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      /**
       * Checks the required view, then creates a new ViewWithFragmentCImpl. Calling build() again
       * on the same builder creates a second, separate component for the same view.
       */
      @Override
      public WeatherMasterApplication_HiltComponents.ViewWithFragmentC build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
      }
    }

    /**
     * Leaf component for a view inside a fragment. It only stores its four ancestors and provides
     * no objects itself.
     */
    private static final class ViewWithFragmentCImpl extends WeatherMasterApplication_HiltComponents.ViewWithFragmentC {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      /**
       * Self-reference kept for symmetry with the other components; this class has no children to
       * pass it to.
       */
      private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

      ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
          FragmentCImpl fragmentCImpl, View viewParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;


      }
    }
  }

  /**
   * Leaf component for a view attached directly to an activity rather than to a fragment. Like the
   * fragment variant, it only holds references to its root, retained and activity ancestors.
   */
  private static final class ViewCImpl extends WeatherMasterApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference kept alongside the ancestor fields; this component has no children to receive
     * it.
     */
    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-activity component. It injects the main activity's fields and publishes the set of view
   * model classes this graph can create. It also hands out builders for view model, fragment and
   * view components, each seeded with the root and retained components it was created with.
   */
  private static final class ActivityCImpl extends WeatherMasterApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Alias for this, passed into fragment and view builders so their components can refer back to
     * this activity component.
     */
    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Entry point for the activity's injection hook. The field assignments happen in
     * injectMainActivity2 so that the interface method stays a simple forwarder.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Bundles the view model key map with a new ViewModelCBuilder. The keys tell the factory which
     * classes this graph can create, and the builder is what it uses to make a ViewModelCImpl when
     * one is needed. Both objects are recreated on every call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Wraps the string-keyed map in LazyClassKeyMap so callers can query it with a Class object.
     * The values are the Boolean markers from each view model's KeyModule, and the map is rebuilt
     * on each call.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      return LazyClassKeyMap.<Boolean>of(keySetMapOfClassOfObjectAndBooleanBuilder());
    }

    /**
     * Returns a new builder on each call. No view model component is cached at activity level, so
     * each build() yields an independent ViewModelCImpl with its own providers.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Sets the activity's store field to the root's single InitializationStore. The main screen
     * view model, the location manager and the weather manager receive that same instance, so all
     * of them refer to one object.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectInitializationStore(instance, singletonCImpl.initializationStoreProvider.get());
      return instance;
    }

    /**
     * Builds the 15-entry key map, with keys that are class-name strings from the LazyMapKey
     * holder classes. To add a view model, add one put here, one put in the provider map in
     * ViewModelCImpl, a provider field and a switch case. The size passed to newMapBuilder is
     * fifteen in both places.
     */
    Map keySetMapOfClassOfObjectAndBooleanBuilder() {
      return MapBuilder.<Object, Boolean>newMapBuilder(15).put(AboutScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AboutScreenViewModel_HiltModules.KeyModule.provide()).put(AlertsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AlertsScreenViewModel_HiltModules.KeyModule.provide()).put(ApiKeysConfigScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ApiKeysConfigScreenViewModel_HiltModules.KeyModule.provide()).put(BackgroundUpdatesViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BackgroundUpdatesViewModel_HiltModules.KeyModule.provide()).put(BackupScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BackupScreenViewModel_HiltModules.KeyModule.provide()).put(BlocksScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BlocksScreenViewModel_HiltModules.KeyModule.provide()).put(DailyScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DailyScreenViewModel_HiltModules.KeyModule.provide()).put(EditLocationViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EditLocationViewModel_HiltModules.KeyModule.provide()).put(IntroScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IntroScreenViewModel_HiltModules.KeyModule.provide()).put(LocationsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LocationsScreenViewModel_HiltModules.KeyModule.provide()).put(MainScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MainScreenViewModel_HiltModules.KeyModule.provide()).put(NotificationScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, NotificationScreenViewModel_HiltModules.KeyModule.provide()).put(SearchScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SearchScreenViewModel_HiltModules.KeyModule.provide()).put(SettingsScreenViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsScreenViewModel_HiltModules.KeyModule.provide()).put(WeatherViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, WeatherViewModel_HiltModules.KeyModule.provide()).build();
    }

    /**
     * Collects the two per-view-model inputs, a SavedStateHandle and a ViewModelLifecycle. They
     * can be set in either order. build() checks the handle first, then the lifecycle, and throws
     * IllegalStateException naming the first one missing.
     */
    private static final class ViewModelCBuilder implements WeatherMasterApplication_HiltComponents.ViewModelC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Stays null until savedStateHandle(...) is called. build() depends on that null to detect a
       * missing handle.
       */
      private SavedStateHandle savedStateHandle;

      private ViewModelLifecycle viewModelLifecycle;

      private ViewModelCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
      }

      /**
       * A null handle throws NullPointerException here, so a null can never reach build() and pass
       * its requirement check by accident.
       */
      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      /**
       * Same null check as the handle setter, and it also returns the builder for chaining.
       * Setting the lifecycle again replaces the earlier value.
       */
      @Override
      public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
        return this;
      }

      /**
       * Creates a new ViewModelCImpl with its own fifteen providers each time, after checking both
       * inputs in handle-then-lifecycle order.
       */
      @Override
      public WeatherMasterApplication_HiltComponents.ViewModelC build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
        return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
      }
    }

    /**
     * Builder for a view attached directly to the activity. It captures the root, retained and
     * activity components and needs only the View before build().
     */
    private static final class ViewCBuilder implements WeatherMasterApplication_HiltComponents.ViewC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private View view;

      private ViewCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      /**
       * Rejects a null view immediately with NullPointerException and returns the builder for
       * chaining. A second call replaces the stored view.
       */
      @Override
      public ViewCBuilder view(View view) {
        this.view = Preconditions.checkNotNull(view);
        return this;
      }

      /**
       * Throws IllegalStateException when no view was set. Otherwise it returns a new ViewCImpl
       * tied to this builder's three ancestors.
       */
      @Override
      public WeatherMasterApplication_HiltComponents.ViewC build() {
        Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
      }
    }

    /**
     * Builder for fragment components. Like the view builder it takes its ancestors at
     * construction, requires one Android object, and produces a new component on each build().
     */
    private static final class FragmentCBuilder implements WeatherMasterApplication_HiltComponents.FragmentC.Builder {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private Fragment fragment;

      private FragmentCBuilder(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
      }

      /**
       * A null fragment throws NullPointerException here. A later call replaces the stored
       * fragment.
       */
      @Override
      public FragmentCBuilder fragment(Fragment fragment) {
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
      }

      /**
       * Checks that a fragment was supplied, then constructs a FragmentCImpl. That component's
       * view-with-fragment builders will carry the same three ancestors.
       */
      @Override
      public WeatherMasterApplication_HiltComponents.FragmentC build() {
        Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
      }
    }

    /**
     * Per-view-model component. Its fifteen providers are plain SwitchingProviders with no caching
     * wrapper, so each get() constructs a new view model. Shared state reaches the view models
     * through the root's scoped objects passed to their constructors. BackupRepository and
     * SearchRepositoryProvider are built fresh for each use.
     */
    private static final class ViewModelCImpl extends WeatherMasterApplication_HiltComponents.ViewModelC {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      /**
       * Alias for this, handed to each SwitchingProvider so cases 4, 8 and 12 can call
       * backupRepository() and searchRepositoryProvider() on this component.
       */
      private final ViewModelCImpl viewModelCImpl = this;

      /**
       * The provider fields are assigned in initialize() during construction. The provider map
       * reads them, so the map holds valid providers only once the constructor has finished.
       */
      Provider<AboutScreenViewModel> aboutScreenViewModelProvider;

      Provider<AlertsScreenViewModel> alertsScreenViewModelProvider;

      Provider<ApiKeysConfigScreenViewModel> apiKeysConfigScreenViewModelProvider;

      Provider<BackgroundUpdatesViewModel> backgroundUpdatesViewModelProvider;

      Provider<BackupScreenViewModel> backupScreenViewModelProvider;

      Provider<BlocksScreenViewModel> blocksScreenViewModelProvider;

      Provider<DailyScreenViewModel> dailyScreenViewModelProvider;

      Provider<EditLocationViewModel> editLocationViewModelProvider;

      Provider<IntroScreenViewModel> introScreenViewModelProvider;

      Provider<LocationsScreenViewModel> locationsScreenViewModelProvider;

      Provider<MainScreenViewModel> mainScreenViewModelProvider;

      Provider<NotificationScreenViewModel> notificationScreenViewModelProvider;

      Provider<SearchScreenViewModel> searchScreenViewModelProvider;

      Provider<SettingsScreenViewModel> settingsScreenViewModelProvider;

      Provider<WeatherViewModel> weatherViewModelProvider;

      /**
       * Stores the ancestors before calling initialize(), because each SwitchingProvider copies
       * singletonCImpl and activityRetainedCImpl when it is created. Running initialize() first
       * would give the providers null ancestors and make every get() fail.
       */
      ViewModelCImpl(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
          ViewModelLifecycle viewModelLifecycleParam) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;

        initialize(savedStateHandleParam, viewModelLifecycleParam);

      }

      /**
       * Builds a new BackupRepository on each call from the root's single database and five DAOs.
       * Both the backup screen and the intro screen view models call this, so each gets its own
       * repository over the same database.
       */
      BackupRepository backupRepository() {
        return new BackupRepository(singletonCImpl.provideDatabaseProvider.get(), singletonCImpl.weatherContextDao(), singletonCImpl.locationKeysDao(), singletonCImpl.apiKeysDao(), singletonCImpl.weatherUnitsDao(), singletonCImpl.weatherBlocksDao());
      }

      /**
       * Builds a new wrapper on each call around the three root-scoped search repositories. In
       * this component only the search screen view model, case 12, uses it.
       */
      SearchRepositoryProvider searchRepositoryProvider() {
        return new SearchRepositoryProvider(singletonCImpl.provideOpenMeteoSearchRepositoryProvider.get(), singletonCImpl.provideGeoNamesSearchRepositoryProvider.get(), singletonCImpl.provideAccuSearchRepositoryProvider.get());
      }

      /**
       * Gives each provider an id that the switch in SwitchingProvider.get() maps to a
       * constructor. Ids 0 to 14 follow the same alphabetical class order used in both maps.
       * Creating a provider builds nothing, so this method only records ids.
       */
      @SuppressWarnings("unchecked")
      private void initialize(final SavedStateHandle savedStateHandleParam,
          final ViewModelLifecycle viewModelLifecycleParam) {
        this.aboutScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
        this.alertsScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
        this.apiKeysConfigScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
        this.backgroundUpdatesViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
        this.backupScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
        this.blocksScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
        this.dailyScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
        this.editLocationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
        this.introScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
        this.locationsScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
        this.mainScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
        this.notificationScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
        this.searchScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
        this.settingsScreenViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
        this.weatherViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      }

      /**
       * Returns the providers keyed by view model class. For example, a lookup of
       * WeatherViewModel.class returns weatherViewModelProvider, whose get() runs case 14 and
       * builds a new WeatherViewModel.
       */
      @Override
      public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
        return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder());
      }

      /**
       * The assisted-factory map is always empty, so all fifteen view models here are created
       * through the plain provider map.
       */
      @Override
      public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        return Collections.<Class<?>, Object>emptyMap();
      }

      /**
       * Rebuilt on every call, but the values are the provider objects already stored in the
       * fields. Repeated lookups therefore reuse the same providers while each get() still
       * produces a new view model.
       */
      Map hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModelBuilder() {
        return MapBuilder.<Object, Provider>newMapBuilder(15).put(AboutScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, aboutScreenViewModelProvider).put(AlertsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, alertsScreenViewModelProvider).put(ApiKeysConfigScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, apiKeysConfigScreenViewModelProvider).put(BackgroundUpdatesViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, backgroundUpdatesViewModelProvider).put(BackupScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, backupScreenViewModelProvider).put(BlocksScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, blocksScreenViewModelProvider).put(DailyScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, dailyScreenViewModelProvider).put(EditLocationViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, editLocationViewModelProvider).put(IntroScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, introScreenViewModelProvider).put(LocationsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, locationsScreenViewModelProvider).put(MainScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, mainScreenViewModelProvider).put(NotificationScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, notificationScreenViewModelProvider).put(SearchScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, searchScreenViewModelProvider).put(SettingsScreenViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, settingsScreenViewModelProvider).put(WeatherViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, weatherViewModelProvider).build();
      }

      /**
       * One provider class that covers all fifteen view models, with id choosing which one to
       * construct. It holds the view model component as well as the ancestors because two inputs,
       * the backup repository and the search repository wrapper, are built at this level.
       */
      private static final class SwitchingProvider<T> implements Provider<T> {
        private final SingletonCImpl singletonCImpl;

        private final ActivityRetainedCImpl activityRetainedCImpl;

        private final ViewModelCImpl viewModelCImpl;

        /**
         * Fixed at construction. It selects the switch branch in get(), and a value with no case
         * ends in the default branch.
         */
        private final int id;

        SwitchingProvider(SingletonCImpl singletonCImpl,
            ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
          this.singletonCImpl = singletonCImpl;
          this.activityRetainedCImpl = activityRetainedCImpl;
          this.viewModelCImpl = viewModelCImpl;
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            case 0: // AboutScreenViewModel
            // The GitHub repository is root-scoped, so this view model and the main screen view
            // model (case 10) receive the same instance.
            return (T) new AboutScreenViewModel(singletonCImpl.provideGithubRepositoryProvider.get());

            case 1: // AlertsScreenViewModel
            // Both constructor arguments come from the same root-scoped provider, so they are one
            // and the same WeatherContextRepository object.
            return (T) new AlertsScreenViewModel(singletonCImpl.provideWeatherContextRepositoryProvider.get(), singletonCImpl.provideWeatherContextRepositoryProvider.get());

            case 2: // ApiKeysConfigScreenViewModel
            return (T) new ApiKeysConfigScreenViewModel(singletonCImpl.provideApiKeysRepositoryProvider.get());

            case 3: // BackgroundUpdatesViewModel
            // Receives only the application context, obtained from the root's module. No
            // per-activity or per-fragment object reaches this view model.
            return (T) new BackgroundUpdatesViewModel(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

            case 4: // BackupScreenViewModel
            // Each backup screen view model gets its own new BackupRepository but shares the
            // single database and the application context with the rest of the graph.
            return (T) new BackupScreenViewModel(viewModelCImpl.backupRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

            case 5: // BlocksScreenViewModel
            // The three stores are root singletons, so the values this view model reads are held
            // in the same store objects that the main and daily view models receive.
            return (T) new BlocksScreenViewModel(singletonCImpl.weatherStoreProvider.get(), singletonCImpl.locationStoreProvider.get(), singletonCImpl.weatherUnitsStoreProvider.get());

            case 6: // DailyScreenViewModel
            // Takes the same four shared objects as the main screen view model apart from the
            // GitHub repository and context, so both screens read from the same weather, location,
            // units and blocks stores.
            return (T) new DailyScreenViewModel(singletonCImpl.weatherStoreProvider.get(), singletonCImpl.locationStoreProvider.get(), singletonCImpl.weatherUnitsStoreProvider.get(), singletonCImpl.weatherBlocksStoreProvider.get(), singletonCImpl.provideWeatherBlocksManagerProvider.get());

            case 7: // EditLocationViewModel
            // The context repository, the API keys repository, the location manager, the location
            // store and the source manager are all root-scoped. They are the same instances the
            // locations, search and weather view models receive where those take them.
            return (T) new EditLocationViewModel(singletonCImpl.provideWeatherContextRepositoryProvider.get(), singletonCImpl.provideApiKeysRepositoryProvider.get(), singletonCImpl.provideLocationManagerProvider.get(), singletonCImpl.locationStoreProvider.get(), singletonCImpl.provideSourceManagerProvider.get());

            case 8: // IntroScreenViewModel
            // Combines the shared context and Nominatim repositories with the application context
            // and a new BackupRepository built by this view model component.
            return (T) new IntroScreenViewModel(singletonCImpl.provideWeatherContextRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideNominatimRepositoryProvider.get(), viewModelCImpl.backupRepository());

            case 9: // LocationsScreenViewModel
            // Shares the context repository, the location manager and the location store with the
            // edit location view model, so a location changed on one screen is held in the objects
            // the other screen receives.
            return (T) new LocationsScreenViewModel(singletonCImpl.provideWeatherContextRepositoryProvider.get(), singletonCImpl.provideLocationManagerProvider.get(), singletonCImpl.locationStoreProvider.get());

            case 10: // MainScreenViewModel
            // Takes the widest set of inputs of any view model here: eight arguments, seven of
            // them root-scoped objects plus the application context. Its first get() can build the
            // GitHub repository, the stores and the blocks manager if no earlier view model has.
            return (T) new MainScreenViewModel(singletonCImpl.provideGithubRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.weatherStoreProvider.get(), singletonCImpl.locationStoreProvider.get(), singletonCImpl.initializationStoreProvider.get(), singletonCImpl.weatherUnitsStoreProvider.get(), singletonCImpl.weatherBlocksStoreProvider.get(), singletonCImpl.provideWeatherBlocksManagerProvider.get());

            case 11: // NotificationScreenViewModel
            // Receives the shared context and units repositories. The units repository is the same
            // object the settings view model and the units manager receive.
            return (T) new NotificationScreenViewModel(singletonCImpl.provideWeatherContextRepositoryProvider.get(), singletonCImpl.provideWeatherUnitsRepositoryProvider.get());

            case 12: // SearchScreenViewModel
            // Gets a new search repository wrapper from this view model component and three
            // root-scoped repositories, one of which is the GeoNames timezone repository.
            return (T) new SearchScreenViewModel(viewModelCImpl.searchRepositoryProvider(), singletonCImpl.provideWeatherContextRepositoryProvider.get(), singletonCImpl.provideGeoNamesTimezoneRepositoryProvider.get(), singletonCImpl.provideApiKeysRepositoryProvider.get());

            case 13: // SettingsScreenViewModel
            // Takes only the shared units repository, the same object the notification screen view
            // model receives in case 11.
            return (T) new SettingsScreenViewModel(singletonCImpl.provideWeatherUnitsRepositoryProvider.get());

            case 14: // WeatherViewModel
            // On first use in a fresh process, this builds the weather manager (id 91). That step
            // builds the context repository (id 1), the source manager (id 5), a new
            // SourceDataRepository over 29 source repositories, and the external manager (id 92).
            // A second WeatherViewModel reuses all of those and creates only the view model
            // object.
            return (T) new WeatherViewModel(singletonCImpl.provideWeatherManagerProvider.get(), singletonCImpl.provideLocationManagerProvider.get(), singletonCImpl.provideWeatherUnitsManagerProvider.get(), singletonCImpl.provideWeatherBlocksManagerProvider.get(), singletonCImpl.pendingRequestsProvider.get(), singletonCImpl.autoRefreshesProvider.get());

            // An id with no matching case means a provider was created with an unknown id. The
            // AssertionError reports that id on the first get().
            default: throw new AssertionError(id);
          }
        }
      }
    }
  }

  /**
   * Builder for the activity-retained component. It requires a SavedStateHandleHolder, and build()
   * throws IllegalStateException if none was supplied.
   */
  private static final class ActivityRetainedCBuilder implements WeatherMasterApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder throws NullPointerException here. Assigning again replaces the stored
      // holder.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public WeatherMasterApplication_HiltComponents.ActivityRetainedC build() {
      // Each build() produces a new retained component with its own cached lifecycle provider,
      // linked to the same root.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder for service components. It needs only the Service instance and the root it was created
   * from.
   */
  private static final class ServiceCBuilder implements WeatherMasterApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service fails here with NullPointerException rather than at build().
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public WeatherMasterApplication_HiltComponents.ServiceC build() {
      // Checks that a service was set, then creates a new ServiceCImpl on each call.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Service component. It exposes no bindings of its own and keeps only the root reference.
   */
  private static final class ServiceCImpl extends WeatherMasterApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Root component. It holds the application context module and every app-wide provider. Each
   * provider except the worker factory's is DoubleCheck-backed, so it returns one instance for the
   * life of this component. DAOs, cache resolvers and source data repositories are built through
   * plain methods on each call instead.
   */
  private static final class SingletonCImpl extends WeatherMasterApplication_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Alias for this, passed to every root SwitchingProvider and child builder so they all resolve
     * dependencies against this one root.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Provides the single database instance. Each DAO accessor below pulls its DAO from it, so all
     * repositories work against one database object.
     */
    Provider<WeatherMasterDatabase> provideDatabaseProvider;

    Provider<NominatimApi> provideNominatimApiProvider;

    Provider<NominatimRepository> provideNominatimRepositoryProvider;

    /**
     * Declared as a Provider but assigned a DelegateFactory in initialize(). That lets it be
     * handed to the source manager before the real provider exists.
     */
    Provider<WeatherContextRepository> provideWeatherContextRepositoryProvider;

    Provider<PendingRequests> pendingRequestsProvider;

    Provider<LocationStore> locationStoreProvider;

    Provider<SourceManager> provideSourceManagerProvider;

    Provider<ChinaOfflineGeocoder> chinaOfflineGeocoderProvider;

    Provider<AppVisibility> appVisibilityProvider;

    Provider<WeatherUnitsRepository> provideWeatherUnitsRepositoryProvider;

    Provider<OpenMeteoApi> provideOpenMeteoApiProvider;

    Provider<OpenMeteoAqiApi> provideOpenMeteoAqiApiProvider;

    Provider<OpenMeteoRepository> provideOpenMeteoRepositoryProvider;

    Provider<NwsApi> provideNwsApiProvider;

    Provider<NwsRepository> provideNwsRepositoryProvider;

    Provider<MetNorwayApi> provideMetNorwayApiProvider;

    Provider<MetNorwayRepository> provideMetNorwayRepositoryProvider;

    Provider<SmhiApi> provideSmhiApiProvider;

    Provider<SmhiRepository> provideSmhiRepositoryProvider;

    Provider<DwdApi> provideDwdApiProvider;

    Provider<DwdRepository> provideDwdRepositoryProvider;

    Provider<MeteoFranceApi> provideMeteoFranceApiProvider;

    Provider<MeteoFranceRepository> provideMeteoFranceRepositoryProvider;

    Provider<EcccApi> provideEcccApiProvider;

    Provider<EcccRepository> provideEcccRepositoryProvider;

    Provider<FmiApi> provideFmiApiProvider;

    Provider<FmiRepository> provideFmiRepositoryProvider;

    Provider<ChinaApi> provideChinaApiProvider;

    Provider<ChinaRepository> provideChinaRepositoryProvider;

    Provider<BmkgApi> provideBmkgApiProvider;

    Provider<BmkgRepository> provideBmkgRepositoryProvider;

    Provider<AccuApi> provideAccuApiProvider;

    Provider<AccuRepository> provideAccuRepositoryProvider;

    Provider<MeteoamApi> provideMeteoamApiProvider;

    Provider<MeteoamRepository> provideMeteoamRepositoryProvider;

    Provider<IpmaApi> provideIpmaApiProvider;

    Provider<IpmaRepository> provideIpmaRepositoryProvider;

    Provider<GismeteoApi> provideGismeteoApiProvider;

    Provider<GismeteoRepository> provideGismeteoRepositoryProvider;

    Provider<MeteoforRepository> provideMeteoforRepositoryProvider;

    Provider<MetOfficeApi> provideMetOfficeApiProvider;

    Provider<MetOfficeRepository> provideMetOfficeRepositoryProvider;

    Provider<AemetApi> provideAemetApiProvider;

    Provider<AemetRepository> provideAemetRepositoryProvider;

    Provider<ImdApi> provideImdApiProvider;

    Provider<ImdRepository> provideImdRepositoryProvider;

    Provider<PirateWeatherApi> providePirateWeatherApiProvider;

    Provider<PirateWeatherRepository> providePirateWeatherRepositoryProvider;

    Provider<CwaApi> provideCwaApiProvider;

    Provider<CwaRepository> provideCwaRepositoryProvider;

    Provider<JmaApi> provideJmaApiProvider;

    Provider<JmaRepository> provideJmaRepositoryProvider;

    Provider<InmetForecastApi> provideInmetForecastApiProvider;

    Provider<InmetObservationApi> provideInmetObservationApiProvider;

    Provider<IbgeApi> provideIbgeApiProvider;

    Provider<InmetAvisosApi> provideInmetAvisosApiProvider;

    Provider<InmetRepository> provideInmetRepositoryProvider;

    Provider<OpenWeatherApi> provideOpenWeatherApiProvider;

    Provider<OpenWeatherOneCallApi> provideOpenWeatherOneCallApiProvider;

    Provider<OpenWeatherRepository> provideOpenWeatherRepositoryProvider;

    Provider<MgmApi> provideMgmApiProvider;

    Provider<MgmRepository> provideMgmRepositoryProvider;

    Provider<KmiApi> provideKmiApiProvider;

    Provider<KmiRepository> provideKmiRepositoryProvider;

    Provider<AlertsWeatherApi> provideAlertsWeatherApiProvider;

    Provider<AlertsWeatherApiRepository> provideWeatherApiAlertsRepositoryProvider;

    Provider<WmoSevereWeatherApi> provideWmoSevereWeatherAlertsApiProvider;

    Provider<WmoSevereWeatherRepository> provideWmoSevereWeatherAlertsRepositoryProvider;

    Provider<FpasApi> provideFpasAlertsApiProvider;

    Provider<FpasRepository> provideFpasAlertsRepositoryProvider;

    Provider<MoenvApi> provideMoenvApiProvider;

    Provider<MoenvRepository> provideMoenvRepositoryProvider;

    /**
     * Holds the factory that creates background weather workers. It is read through the worker
     * factory map, not injected into any class directly.
     */
    Provider<WeatherWorker_AssistedFactory> weatherWorker_AssistedFactoryProvider;

    Provider<InitializationStore> initializationStoreProvider;

    Provider<GithubApi> provideGithubApiProvider;

    Provider<GithubRepository> provideGithubRepositoryProvider;

    Provider<ApiKeysRepository> provideApiKeysRepositoryProvider;

    Provider<WeatherStore> weatherStoreProvider;

    Provider<WeatherUnitsStore> weatherUnitsStoreProvider;

    Provider<WeatherBlocksStore> weatherBlocksStoreProvider;

    Provider<WeatherBlocksRepository> provideWeatherBlocksRepositoryProvider;

    Provider<WeatherBlocksManager> provideWeatherBlocksManagerProvider;

    Provider<LocationManager> provideLocationManagerProvider;

    Provider<OpenMeteoSearchApi> provideOpenMeteoSearchApiProvider;

    Provider<OpenMeteoSearchRepository> provideOpenMeteoSearchRepositoryProvider;

    Provider<GeoNamesSearchApi> provideGeoNamesSearchApiProvider;

    Provider<GeoNamesSearchRepository> provideGeoNamesSearchRepositoryProvider;

    Provider<AccuSearchApi> provideAccuSearchApiProvider;

    Provider<AccuSearchRepository> provideAccuSearchRepositoryProvider;

    Provider<GeoNamesTimezoneApi> provideGeoNamesTimezoneApiProvider;

    Provider<GeoNamesTimezoneRepository> provideGeoNamesTimezoneRepositoryProvider;

    Provider<ExternalManager> externalManagerProvider;

    Provider<WeatherManager> provideWeatherManagerProvider;

    Provider<WeatherUnitsManager> provideWeatherUnitsManagerProvider;

    Provider<AutoRefreshes> autoRefreshesProvider;

    /**
     * Stores the module, then runs the four initialize methods, which between them assign every
     * provider field. No dependency is built here: the graph is created lazily on the first get()
     * of each provider.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);
      initialize3(applicationContextModuleParam);
      initialize4(applicationContextModuleParam);

    }

    /**
     * Asks DaoModule for a DAO from the shared database on each call. Nothing is cached here, so
     * whether callers share a DAO object depends on the module. The other DAO accessors below
     * follow the same pattern.
     */
    WeatherContextDao weatherContextDao() {
      return DaoModule_ProvideWeatherContextDaoFactory.provideWeatherContextDao(provideDatabaseProvider.get());
    }

    AirQualityDao airQualityDao() {
      return DaoModule_ProvideAirQualityDaoFactory.provideAirQualityDao(provideDatabaseProvider.get());
    }

    AlertsDao alertsDao() {
      return DaoModule_ProvideAlertsDaoFactory.provideAlertsDao(provideDatabaseProvider.get());
    }

    NwsDao nwsDao() {
      return DaoModule_ProvideNwsDaoFactory.provideNwsDao(provideDatabaseProvider.get());
    }

    LocationKeysDao locationKeysDao() {
      return DaoModule_ProvideLocationKeysDaoFactory.provideLocationKeysDao(provideDatabaseProvider.get());
    }

    WeatherUnitsDao weatherUnitsDao() {
      return DaoModule_ProvideWeatherUnitsDaoFactory.provideWeatherUnitsDao(provideDatabaseProvider.get());
    }

    WeatherDao weatherDao() {
      return DaoModule_ProvideWeatherDataDaoFactory.provideWeatherDataDao(provideDatabaseProvider.get());
    }

    ApiKeysDao apiKeysDao() {
      return DaoModule_ProvideApiKeysDaoFactory.provideApiKeysDao(provideDatabaseProvider.get());
    }

    /**
     * Collects 29 repositories into a new SourceRepositoryProvider on each call: 25 forecast
     * sources, three alert repositories and one air quality repository. The repositories
     * themselves are root singletons, so two providers built this way hold the same objects.
     */
    SourceRepositoryProvider sourceRepositoryProvider() {
      return new SourceRepositoryProvider(provideOpenMeteoRepositoryProvider.get(), provideNwsRepositoryProvider.get(), provideMetNorwayRepositoryProvider.get(), provideSmhiRepositoryProvider.get(), provideDwdRepositoryProvider.get(), provideMeteoFranceRepositoryProvider.get(), provideEcccRepositoryProvider.get(), provideFmiRepositoryProvider.get(), provideChinaRepositoryProvider.get(), provideBmkgRepositoryProvider.get(), provideAccuRepositoryProvider.get(), provideMeteoamRepositoryProvider.get(), provideIpmaRepositoryProvider.get(), provideGismeteoRepositoryProvider.get(), provideMeteoforRepositoryProvider.get(), provideMetOfficeRepositoryProvider.get(), provideAemetRepositoryProvider.get(), provideImdRepositoryProvider.get(), providePirateWeatherRepositoryProvider.get(), provideCwaRepositoryProvider.get(), provideJmaRepositoryProvider.get(), provideInmetRepositoryProvider.get(), provideOpenWeatherRepositoryProvider.get(), provideMgmRepositoryProvider.get(), provideKmiRepositoryProvider.get(), provideWeatherApiAlertsRepositoryProvider.get(), provideWmoSevereWeatherAlertsRepositoryProvider.get(), provideFpasAlertsRepositoryProvider.get(), provideMoenvRepositoryProvider.get());
    }

    /**
     * A new weather cache resolver on each call, built from three DAO lookups on the shared
     * database: context, weather data and API keys.
     */
    CacheResolverForWeather cacheResolverForWeather() {
      return new CacheResolverForWeather(weatherContextDao(), weatherDao(), apiKeysDao());
    }

    /**
     * Built like the weather resolver but from the air quality and API keys DAOs, again new on
     * each call.
     */
    CacheResolverForAirQuality cacheResolverForAirQuality() {
      return new CacheResolverForAirQuality(airQualityDao(), apiKeysDao());
    }

    /**
     * Alerts counterpart of the two resolvers above, combining the alerts DAO with the API keys
     * DAO.
     */
    CacheResolverForAlerts cacheResolverForAlerts() {
      return new CacheResolverForAlerts(alertsDao(), apiKeysDao());
    }

    /**
     * Assembles a new SourceDataRepository on each call from a new source provider and three new
     * cache resolvers. Its callers are the worker factory, the scheduled notification injection,
     * widgetReload and the weather manager, so each gets its own instance while the network
     * repositories underneath are shared.
     */
    SourceDataRepository sourceDataRepository() {
      return new SourceDataRepository(sourceRepositoryProvider(), cacheResolverForWeather(), cacheResolverForAirQuality(), cacheResolverForAlerts());
    }

    /**
     * Maps worker class names to factory providers. HiltWorkerFactory looks workers up by the
     * class name WorkManager supplies, so this key must equal WeatherWorker's fully qualified
     * name. Renaming or moving that class without changing the string would leave it with no
     * factory. The raw cast adapts the narrower provider type to the map's value type.
     */
    Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOfListenableWorker(
        ) {
      return Collections.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>singletonMap("com.pelvetro.weather_master_app.data.worker.WeatherWorker", ((Provider) weatherWorker_AssistedFactoryProvider));
    }

    /**
     * Builds a new HiltWorkerFactory around the one-entry map each time it is called. In this
     * component it is requested only while injecting the application.
     */
    HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOfListenableWorker());
    }

    /**
     * Same uncached pattern as the other DAO accessors. It is used only by the GitHub repository
     * case.
     */
    GithubDao githubDao() {
      return DaoModule_ProvideGithubDaoFactory.provideGithubDao(provideDatabaseProvider.get());
    }

    /**
     * Provides the blocks DAO for the backup repository and the blocks repository (id 81), again
     * drawn from the single database.
     */
    WeatherBlocksDao weatherBlocksDao() {
      return DaoModule_ProvideWeatherBlocksDaoFactory.provideWeatherBlocksDao(provideDatabaseProvider.get());
    }

    /**
     * Creates the first group of providers. The ordering rule in this method is that the context
     * repository placeholder must exist before the source manager provider that receives it, and
     * its delegate must be set before any get().
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck gives each provider a thread-safe one-time build: the first get() runs the
      // switch case and stores the result, and later calls return it. Ids need not match the field
      // order; each id only has to match its case in SwitchingProvider.get().
      this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<WeatherMasterDatabase>(singletonCImpl, 2));
      this.provideNominatimApiProvider = DoubleCheck.provider(new SwitchingProvider<NominatimApi>(singletonCImpl, 4));
      this.provideNominatimRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NominatimRepository>(singletonCImpl, 3));
      // Created before the source manager because id 5 receives this provider object itself, not
      // an instance. The two depend on each other: the repository (id 1) takes a SourceManager,
      // and the source manager takes a provider of the repository.
      this.provideWeatherContextRepositoryProvider = new DelegateFactory<>();
      this.pendingRequestsProvider = DoubleCheck.provider(new SwitchingProvider<PendingRequests>(singletonCImpl, 6));
      this.locationStoreProvider = DoubleCheck.provider(new SwitchingProvider<LocationStore>(singletonCImpl, 7));
      this.provideSourceManagerProvider = DoubleCheck.provider(new SwitchingProvider<SourceManager>(singletonCImpl, 5));
      this.chinaOfflineGeocoderProvider = DoubleCheck.provider(new SwitchingProvider<ChinaOfflineGeocoder>(singletonCImpl, 8));
      // Fills the placeholder. DelegateFactory throws IllegalStateException on a get() before this
      // point or on a second setDelegate. Nothing here resolves the repository during
      // initialization, because SwitchingProviders do no work until get().
      DelegateFactory.setDelegate(provideWeatherContextRepositoryProvider, DoubleCheck.provider(new SwitchingProvider<WeatherContextRepository>(singletonCImpl, 1)));
      this.appVisibilityProvider = DoubleCheck.provider(new SwitchingProvider<AppVisibility>(singletonCImpl, 9));
      this.provideWeatherUnitsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WeatherUnitsRepository>(singletonCImpl, 10));
      this.provideOpenMeteoApiProvider = DoubleCheck.provider(new SwitchingProvider<OpenMeteoApi>(singletonCImpl, 12));
      this.provideOpenMeteoAqiApiProvider = DoubleCheck.provider(new SwitchingProvider<OpenMeteoAqiApi>(singletonCImpl, 13));
      this.provideOpenMeteoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OpenMeteoRepository>(singletonCImpl, 11));
      this.provideNwsApiProvider = DoubleCheck.provider(new SwitchingProvider<NwsApi>(singletonCImpl, 15));
      this.provideNwsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NwsRepository>(singletonCImpl, 14));
      this.provideMetNorwayApiProvider = DoubleCheck.provider(new SwitchingProvider<MetNorwayApi>(singletonCImpl, 17));
      this.provideMetNorwayRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MetNorwayRepository>(singletonCImpl, 16));
      this.provideSmhiApiProvider = DoubleCheck.provider(new SwitchingProvider<SmhiApi>(singletonCImpl, 19));
      this.provideSmhiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SmhiRepository>(singletonCImpl, 18));
      this.provideDwdApiProvider = DoubleCheck.provider(new SwitchingProvider<DwdApi>(singletonCImpl, 21));
      this.provideDwdRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DwdRepository>(singletonCImpl, 20));
      this.provideMeteoFranceApiProvider = DoubleCheck.provider(new SwitchingProvider<MeteoFranceApi>(singletonCImpl, 23));
      this.provideMeteoFranceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MeteoFranceRepository>(singletonCImpl, 22));
      this.provideEcccApiProvider = DoubleCheck.provider(new SwitchingProvider<EcccApi>(singletonCImpl, 25));
    }

    /**
     * Continues assigning provider fields. Because providers resolve their dependencies lazily,
     * the split across methods and the order within them do not change which instance any get()
     * returns.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      this.provideEcccRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EcccRepository>(singletonCImpl, 24));
      this.provideFmiApiProvider = DoubleCheck.provider(new SwitchingProvider<FmiApi>(singletonCImpl, 27));
      this.provideFmiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FmiRepository>(singletonCImpl, 26));
      this.provideChinaApiProvider = DoubleCheck.provider(new SwitchingProvider<ChinaApi>(singletonCImpl, 29));
      this.provideChinaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChinaRepository>(singletonCImpl, 28));
      this.provideBmkgApiProvider = DoubleCheck.provider(new SwitchingProvider<BmkgApi>(singletonCImpl, 31));
      this.provideBmkgRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BmkgRepository>(singletonCImpl, 30));
      this.provideAccuApiProvider = DoubleCheck.provider(new SwitchingProvider<AccuApi>(singletonCImpl, 33));
      this.provideAccuRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AccuRepository>(singletonCImpl, 32));
      this.provideMeteoamApiProvider = DoubleCheck.provider(new SwitchingProvider<MeteoamApi>(singletonCImpl, 35));
      this.provideMeteoamRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MeteoamRepository>(singletonCImpl, 34));
      this.provideIpmaApiProvider = DoubleCheck.provider(new SwitchingProvider<IpmaApi>(singletonCImpl, 37));
      this.provideIpmaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IpmaRepository>(singletonCImpl, 36));
      this.provideGismeteoApiProvider = DoubleCheck.provider(new SwitchingProvider<GismeteoApi>(singletonCImpl, 39));
      this.provideGismeteoRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GismeteoRepository>(singletonCImpl, 38));
      this.provideMeteoforRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MeteoforRepository>(singletonCImpl, 40));
      this.provideMetOfficeApiProvider = DoubleCheck.provider(new SwitchingProvider<MetOfficeApi>(singletonCImpl, 42));
      this.provideMetOfficeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MetOfficeRepository>(singletonCImpl, 41));
      this.provideAemetApiProvider = DoubleCheck.provider(new SwitchingProvider<AemetApi>(singletonCImpl, 44));
      this.provideAemetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AemetRepository>(singletonCImpl, 43));
      this.provideImdApiProvider = DoubleCheck.provider(new SwitchingProvider<ImdApi>(singletonCImpl, 46));
      this.provideImdRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ImdRepository>(singletonCImpl, 45));
      this.providePirateWeatherApiProvider = DoubleCheck.provider(new SwitchingProvider<PirateWeatherApi>(singletonCImpl, 48));
      this.providePirateWeatherRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PirateWeatherRepository>(singletonCImpl, 47));
      this.provideCwaApiProvider = DoubleCheck.provider(new SwitchingProvider<CwaApi>(singletonCImpl, 50));
    }

    /**
     * Third group of providers. Each repository provider here finds its API provider through the
     * root at get() time, so it makes no difference that some repositories are assigned after
     * their APIs.
     */
    @SuppressWarnings("unchecked")
    private void initialize3(final ApplicationContextModule applicationContextModuleParam) {
      this.provideCwaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CwaRepository>(singletonCImpl, 49));
      this.provideJmaApiProvider = DoubleCheck.provider(new SwitchingProvider<JmaApi>(singletonCImpl, 52));
      this.provideJmaRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<JmaRepository>(singletonCImpl, 51));
      this.provideInmetForecastApiProvider = DoubleCheck.provider(new SwitchingProvider<InmetForecastApi>(singletonCImpl, 54));
      this.provideInmetObservationApiProvider = DoubleCheck.provider(new SwitchingProvider<InmetObservationApi>(singletonCImpl, 55));
      this.provideIbgeApiProvider = DoubleCheck.provider(new SwitchingProvider<IbgeApi>(singletonCImpl, 56));
      this.provideInmetAvisosApiProvider = DoubleCheck.provider(new SwitchingProvider<InmetAvisosApi>(singletonCImpl, 57));
      this.provideInmetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<InmetRepository>(singletonCImpl, 53));
      this.provideOpenWeatherApiProvider = DoubleCheck.provider(new SwitchingProvider<OpenWeatherApi>(singletonCImpl, 59));
      this.provideOpenWeatherOneCallApiProvider = DoubleCheck.provider(new SwitchingProvider<OpenWeatherOneCallApi>(singletonCImpl, 60));
      this.provideOpenWeatherRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OpenWeatherRepository>(singletonCImpl, 58));
      this.provideMgmApiProvider = DoubleCheck.provider(new SwitchingProvider<MgmApi>(singletonCImpl, 62));
      this.provideMgmRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MgmRepository>(singletonCImpl, 61));
      this.provideKmiApiProvider = DoubleCheck.provider(new SwitchingProvider<KmiApi>(singletonCImpl, 64));
      this.provideKmiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<KmiRepository>(singletonCImpl, 63));
      this.provideAlertsWeatherApiProvider = DoubleCheck.provider(new SwitchingProvider<AlertsWeatherApi>(singletonCImpl, 66));
      this.provideWeatherApiAlertsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AlertsWeatherApiRepository>(singletonCImpl, 65));
      this.provideWmoSevereWeatherAlertsApiProvider = DoubleCheck.provider(new SwitchingProvider<WmoSevereWeatherApi>(singletonCImpl, 68));
      this.provideWmoSevereWeatherAlertsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WmoSevereWeatherRepository>(singletonCImpl, 67));
      this.provideFpasAlertsApiProvider = DoubleCheck.provider(new SwitchingProvider<FpasApi>(singletonCImpl, 70));
      this.provideFpasAlertsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FpasRepository>(singletonCImpl, 69));
      this.provideMoenvApiProvider = DoubleCheck.provider(new SwitchingProvider<MoenvApi>(singletonCImpl, 72));
      this.provideMoenvRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<MoenvRepository>(singletonCImpl, 71));
      // SingleCheck rather than DoubleCheck: the factory is cached after the first get(), but
      // concurrent first calls may each build one. That does no harm, because the factory keeps
      // nothing but a reference to the root.
      this.weatherWorker_AssistedFactoryProvider = SingleCheck.provider(new SwitchingProvider<WeatherWorker_AssistedFactory>(singletonCImpl, 0));
      this.initializationStoreProvider = DoubleCheck.provider(new SwitchingProvider<InitializationStore>(singletonCImpl, 73));
    }

    /**
     * Final group of providers, including the managers the weather view model needs. After this
     * method returns, every root provider field is non-null.
     */
    @SuppressWarnings("unchecked")
    private void initialize4(final ApplicationContextModule applicationContextModuleParam) {
      this.provideGithubApiProvider = DoubleCheck.provider(new SwitchingProvider<GithubApi>(singletonCImpl, 75));
      this.provideGithubRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GithubRepository>(singletonCImpl, 74));
      this.provideApiKeysRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ApiKeysRepository>(singletonCImpl, 76));
      this.weatherStoreProvider = DoubleCheck.provider(new SwitchingProvider<WeatherStore>(singletonCImpl, 77));
      this.weatherUnitsStoreProvider = DoubleCheck.provider(new SwitchingProvider<WeatherUnitsStore>(singletonCImpl, 78));
      this.weatherBlocksStoreProvider = DoubleCheck.provider(new SwitchingProvider<WeatherBlocksStore>(singletonCImpl, 79));
      this.provideWeatherBlocksRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WeatherBlocksRepository>(singletonCImpl, 81));
      this.provideWeatherBlocksManagerProvider = DoubleCheck.provider(new SwitchingProvider<WeatherBlocksManager>(singletonCImpl, 80));
      this.provideLocationManagerProvider = DoubleCheck.provider(new SwitchingProvider<LocationManager>(singletonCImpl, 82));
      this.provideOpenMeteoSearchApiProvider = DoubleCheck.provider(new SwitchingProvider<OpenMeteoSearchApi>(singletonCImpl, 84));
      this.provideOpenMeteoSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OpenMeteoSearchRepository>(singletonCImpl, 83));
      this.provideGeoNamesSearchApiProvider = DoubleCheck.provider(new SwitchingProvider<GeoNamesSearchApi>(singletonCImpl, 86));
      this.provideGeoNamesSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GeoNamesSearchRepository>(singletonCImpl, 85));
      this.provideAccuSearchApiProvider = DoubleCheck.provider(new SwitchingProvider<AccuSearchApi>(singletonCImpl, 88));
      this.provideAccuSearchRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AccuSearchRepository>(singletonCImpl, 87));
      this.provideGeoNamesTimezoneApiProvider = DoubleCheck.provider(new SwitchingProvider<GeoNamesTimezoneApi>(singletonCImpl, 90));
      this.provideGeoNamesTimezoneRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GeoNamesTimezoneRepository>(singletonCImpl, 89));
      this.externalManagerProvider = DoubleCheck.provider(new SwitchingProvider<ExternalManager>(singletonCImpl, 92));
      this.provideWeatherManagerProvider = DoubleCheck.provider(new SwitchingProvider<WeatherManager>(singletonCImpl, 91));
      this.provideWeatherUnitsManagerProvider = DoubleCheck.provider(new SwitchingProvider<WeatherUnitsManager>(singletonCImpl, 93));
      this.autoRefreshesProvider = DoubleCheck.provider(new SwitchingProvider<AutoRefreshes>(singletonCImpl, 94));
    }

    /**
     * Entry point for the application's injection hook. The two field assignments happen in
     * injectWeatherMasterApplication2.
     */
    @Override
    public void injectWeatherMasterApplication(WeatherMasterApplication weatherMasterApplication) {
      injectWeatherMasterApplication2(weatherMasterApplication);
    }

    /**
     * Returns an empty set, so no value is contributed for this fragment context flag and its
     * default behaviour applies.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call returns a new retained component builder bound to this root. The holder must be
     * supplied before build().
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Returns a new service builder on each call, again bound to this root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Entry point for injecting a ScheduledNotification, which receives three dependencies in
     * injectScheduledNotification2.
     */
    @Override
    public void injectScheduledNotification(ScheduledNotification scheduledNotification) {
      injectScheduledNotification2(scheduledNotification);
    }

    /**
     * Creates a new WidgetReload on each call. It combines the shared context and units
     * repositories with a new SourceDataRepository.
     */
    @Override
    public WidgetReload widgetReload() {
      return new WidgetReload(provideWeatherContextRepositoryProvider.get(), provideWeatherUnitsRepositoryProvider.get(), sourceDataRepository());
    }

    /**
     * Sets the worker factory, built fresh from the one-entry map, and the single AppVisibility
     * instance on the application. The same visibility object is later handed to every
     * WeatherWorker.
     */
    private WeatherMasterApplication injectWeatherMasterApplication2(
        WeatherMasterApplication instance) {
      WeatherMasterApplication_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
      WeatherMasterApplication_MembersInjector.injectVisibilityTracker(instance, appVisibilityProvider.get());
      return instance;
    }

    /**
     * Gives the notification the shared context and units repositories plus its own new
     * SourceDataRepository, matching the inputs WeatherWorker and WidgetReload receive.
     */
    private ScheduledNotification injectScheduledNotification2(ScheduledNotification instance) {
      ScheduledNotification_MembersInjector.injectWeatherContextRepository(instance, provideWeatherContextRepositoryProvider.get());
      ScheduledNotification_MembersInjector.injectSourceDataRepository(instance, sourceDataRepository());
      ScheduledNotification_MembersInjector.injectWeatherUnitsRepository(instance, provideWeatherUnitsRepositoryProvider.get());
      return instance;
    }

    /**
     * Id-dispatched factory for the root's 95 bindings, ids 0 to 94. Each case reads dependencies
     * from singletonCImpl at call time, so it never sees a half-built graph as long as
     * construction has finished.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // WeatherWorker_AssistedFactory
          // The returned factory keeps only the root reference. Context and parameters arrive with
          // each create() call, repositories and the visibility tracker are read from the root at
          // that moment, and each worker gets its own SourceDataRepository.
          return (T) new WeatherWorker_AssistedFactory() {
            @Override
            public WeatherWorker create(Context context, WorkerParameters params) {
              return new WeatherWorker(context, params, singletonCImpl.provideWeatherContextRepositoryProvider.get(), singletonCImpl.appVisibilityProvider.get(), singletonCImpl.provideWeatherUnitsRepositoryProvider.get(), singletonCImpl.sourceDataRepository());
            }};

          case 1: // WeatherContextRepository
          // Needs seven inputs, including the source manager. For example, resolving this case
          // calls provideSourceManagerProvider.get(), which runs case 5, and case 5 receives the
          // still-unresolved repository provider instead of calling back into this case.
          return (T) AppModule_ProvideWeatherContextRepositoryFactory.provideWeatherContextRepository(singletonCImpl.weatherContextDao(), singletonCImpl.airQualityDao(), singletonCImpl.provideNominatimRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.alertsDao(), singletonCImpl.provideSourceManagerProvider.get(), singletonCImpl.chinaOfflineGeocoderProvider.get());

          case 2: // WeatherMasterDatabase
          // Built from the application context alone. The DoubleCheck wrapper makes it the single
          // database behind every DAO accessor.
          return (T) AppModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 3: // NominatimRepository
          // The repository takes the Nominatim API through its root-scoped provider, so the API
          // client (case 4) is created at most once even if other code asks for it.
          return (T) AppModule_ProvideNominatimRepositoryFactory.provideNominatimRepository(singletonCImpl.provideNominatimApiProvider.get());

          case 4: // NominatimApi
          return (T) ApiModule_ProvideNominatimApiFactory.provideNominatimApi();

          case 5: // SourceManager
          // Receives provideWeatherContextRepositoryProvider itself rather than calling get(),
          // which breaks the cycle with case 1. If this case called get() on it, building the
          // repository would re-enter case 1 while that repository is still under construction.
          return (T) AppModule_ProvideSourceManagerFactory.provideSourceManager(singletonCImpl.nwsDao(), singletonCImpl.locationKeysDao(), singletonCImpl.airQualityDao(), singletonCImpl.alertsDao(), singletonCImpl.provideWeatherContextRepositoryProvider, singletonCImpl.pendingRequestsProvider.get(), singletonCImpl.locationStoreProvider.get());

          case 6: // PendingRequests
          // Plain object with no dependencies. DoubleCheck makes it shared: the source manager,
          // location manager, auto refreshes and weather view model all receive this one instance.
          return (T) new PendingRequests();

          case 7: // LocationStore
          // Same sharing pattern: the single LocationStore goes to the source manager, the
          // location and weather managers, auto refreshes and several view models.
          return (T) new LocationStore();

          case 8: // ChinaOfflineGeocoder
          // Needs only the application context. Its single instance is passed only to the weather
          // context repository in case 1.
          return (T) new ChinaOfflineGeocoder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 9: // AppVisibility
          return (T) new AppVisibility();

          case 10: // WeatherUnitsRepository
          // Backed by the units DAO. Its single instance is shared by the units manager, the
          // worker, widget reload, notifications and two view models.
          return (T) AppModule_ProvideWeatherUnitsRepositoryFactory.provideWeatherUnitsRepository(singletonCImpl.weatherUnitsDao());

          case 11: // OpenMeteoRepository
          // Takes both the forecast API and the air quality API, plus three DAOs. Its API clients
          // come from cases 12 and 13.
          return (T) WeatherRepositoryModule_ProvideOpenMeteoRepositoryFactory.provideOpenMeteoRepository(singletonCImpl.weatherContextDao(), singletonCImpl.provideOpenMeteoApiProvider.get(), singletonCImpl.weatherDao(), singletonCImpl.airQualityDao(), singletonCImpl.provideOpenMeteoAqiApiProvider.get());

          case 12: // OpenMeteoApi
          return (T) ApiModule_ProvideOpenMeteoApiFactory.provideOpenMeteoApi();

          case 13: // OpenMeteoAqiApi
          return (T) ApiModule_ProvideOpenMeteoAqiApiFactory.provideOpenMeteoAqiApi();

          case 14: // NwsRepository
          // Besides the shared context, weather and alerts DAOs, this repository is the only one
          // here that receives the Nws DAO.
          return (T) WeatherRepositoryModule_ProvideNwsRepositoryFactory.provideNwsRepository(singletonCImpl.provideNwsApiProvider.get(), singletonCImpl.weatherContextDao(), singletonCImpl.weatherDao(), singletonCImpl.nwsDao(), singletonCImpl.alertsDao());

          case 15: // NwsApi
          return (T) ApiModule_ProvideNwsApiFactory.provideNwsApi();

          case 16: // MetNorwayRepository
          return (T) WeatherRepositoryModule_ProvideMetNorwayRepositoryFactory.provideMetNorwayRepository(singletonCImpl.weatherContextDao(), singletonCImpl.provideMetNorwayApiProvider.get(), singletonCImpl.weatherDao());

          case 17: // MetNorwayApi
          return (T) ApiModule_ProvideMetNorwayApiFactory.provideMetNorwayApi();

          case 18: // SmhiRepository
          return (T) WeatherRepositoryModule_ProvideSmhiRepositoryFactory.provideSmhiRepository(singletonCImpl.weatherContextDao(), singletonCImpl.provideSmhiApiProvider.get(), singletonCImpl.weatherDao());

          case 19: // SmhiApi
          return (T) ApiModule_ProvideSmhiApiFactory.provideSmhiApi();

          case 20: // DwdRepository
          return (T) WeatherRepositoryModule_ProvideDwdRepositoryFactory.provideDwdRepository(singletonCImpl.weatherContextDao(), singletonCImpl.provideDwdApiProvider.get(), singletonCImpl.weatherDao());

          case 21: // DwdApi
          return (T) ApiModule_ProvideDwdApiFactory.provideDwdApi();

          case 22: // MeteoFranceRepository
          return (T) WeatherRepositoryModule_ProvideMeteoFranceRepositoryFactory.provideMeteoFranceRepository(singletonCImpl.weatherContextDao(), singletonCImpl.provideMeteoFranceApiProvider.get(), singletonCImpl.weatherDao());

          case 23: // MeteoFranceApi
          return (T) ApiModule_ProvideMeteoFranceApiFactory.provideMeteoFranceApi();

          case 24: // EcccRepository
          return (T) WeatherRepositoryModule_ProvideEcccRepositoryFactory.provideEcccRepository(singletonCImpl.weatherContextDao(), singletonCImpl.provideEcccApiProvider.get(), singletonCImpl.weatherDao());

          case 25: // EcccApi
          return (T) ApiModule_ProvideEcccApiFactory.provideEcccApi();

          case 26: // FmiRepository
          return (T) WeatherRepositoryModule_ProvideFmiRepositoryFactory.provideFmiRepository(singletonCImpl.weatherContextDao(), singletonCImpl.provideFmiApiProvider.get(), singletonCImpl.weatherDao());

          case 27: // FmiApi
          return (T) ApiModule_ProvideFmiApiFactory.provideFmiApi();

          case 28: // ChinaRepository
          return (T) WeatherRepositoryModule_ProvideChinaRepositoryFactory.provideChinaRepository(singletonCImpl.weatherContextDao(), singletonCImpl.provideChinaApiProvider.get(), singletonCImpl.weatherDao());

          case 29: // ChinaApi
          return (T) ApiModule_ProvideChinaApiFactory.provideChinaApi();

          case 30: // BmkgRepository
          return (T) WeatherRepositoryModule_ProvideBmkgRepositoryFactory.provideBmkgRepository(singletonCImpl.weatherContextDao(), singletonCImpl.provideBmkgApiProvider.get(), singletonCImpl.weatherDao());

          case 31: // BmkgApi
          return (T) ApiModule_ProvideBmkgApiFactory.provideBmkgApi();

          case 32: // AccuRepository
          // Receives the widest DAO set among the forecast repositories: context, weather data,
          // location keys, air quality and alerts. The context DAO is passed twice.
          return (T) WeatherRepositoryModule_ProvideAccuRepositoryFactory.provideAccuRepository(singletonCImpl.weatherContextDao(), singletonCImpl.provideAccuApiProvider.get(), singletonCImpl.weatherDao(), singletonCImpl.locationKeysDao(), singletonCImpl.airQualityDao(), singletonCImpl.alertsDao(), singletonCImpl.weatherContextDao());

          case 33: // AccuApi
          return (T) ApiModule_ProvideAccuApiFactory.provideAccuApi();

          case 34: // MeteoamRepository
          return (T) WeatherRepositoryModule_ProvideMeteoamRepositoryFactory.provideMeteoamRepository(singletonCImpl.weatherContextDao(), singletonCImpl.provideMeteoamApiProvider.get(), singletonCImpl.weatherDao());

          case 35: // MeteoamApi
          return (T) ApiModule_ProvideMeteoamApiFactory.provideMeteoamApi();

          case 36: // IpmaRepository
          return (T) WeatherRepositoryModule_ProvideIpmaRepositoryFactory.provideIpmaRepository(singletonCImpl.weatherContextDao(), singletonCImpl.provideIpmaApiProvider.get(), singletonCImpl.weatherDao(), singletonCImpl.locationKeysDao());

          case 37: // IpmaApi
          return (T) ApiModule_ProvideIpmaApiFactory.provideIpmaApi();

          case 38: // GismeteoRepository
          return (T) WeatherRepositoryModule_ProvideGismeteoRepositoryFactory.provideGismeteoRepository(singletonCImpl.weatherContextDao(), singletonCImpl.provideGismeteoApiProvider.get(), singletonCImpl.weatherDao(), singletonCImpl.locationKeysDao());

          case 39: // GismeteoApi
          return (T) ApiModule_ProvideGismeteoApiFactory.provideGismeteoApi();

          case 40: // MeteoforRepository
          return (T) WeatherRepositoryModule_ProvideMeteoforRepositoryFactory.provideMeteoforRepository(singletonCImpl.weatherContextDao(), singletonCImpl.provideGismeteoApiProvider.get(), singletonCImpl.weatherDao(), singletonCImpl.locationKeysDao());

          case 41: // MetOfficeRepository
          // Unlike the keyless sources above, this repository also receives the API keys DAO, as
          // do cases 43, 47, 49, 58, 61 and 63.
          return (T) WeatherRepositoryModule_ProvideMetOfficeRepositoryFactory.provideMetOfficeRepository(singletonCImpl.weatherContextDao(), singletonCImpl.provideMetOfficeApiProvider.get(), singletonCImpl.weatherDao(), singletonCImpl.apiKeysDao());

          case 42: // MetOfficeApi
          return (T) ApiModule_ProvideMetOfficeApiFactory.provideMetOfficeApi();

          case 43: // AemetRepository
          return (T) WeatherRepositoryModule_ProvideAemetRepositoryFactory.provideAemetRepository(singletonCImpl.weatherContextDao(), singletonCImpl.provideAemetApiProvider.get(), singletonCImpl.weatherDao(), singletonCImpl.apiKeysDao(), singletonCImpl.locationKeysDao());

          case 44: // AemetApi
          return (T) ApiModule_ProvideAemetApiFactory.provideAemetApi();

          case 45: // ImdRepository
          return (T) WeatherRepositoryModule_ProvideImdRepositoryFactory.provideImdRepository(singletonCImpl.weatherContextDao(), singletonCImpl.weatherDao(), singletonCImpl.provideImdApiProvider.get());

          case 46: // ImdApi
          return (T) ApiModule_ProvideImdApiFactory.provideImdApi();

          case 47: // PirateWeatherRepository
          return (T) WeatherRepositoryModule_ProvidePirateWeatherRepositoryFactory.providePirateWeatherRepository(singletonCImpl.weatherContextDao(), singletonCImpl.providePirateWeatherApiProvider.get(), singletonCImpl.weatherDao(), singletonCImpl.apiKeysDao(), singletonCImpl.alertsDao());

          case 48: // PirateWeatherApi
          return (T) ApiModule_ProvidePirateWeatherApiFactory.providePirateWeatherApi();

          case 49: // CwaRepository
          return (T) WeatherRepositoryModule_ProvideCwaRepositoryFactory.provideCwaRepository(singletonCImpl.weatherContextDao(), singletonCImpl.provideCwaApiProvider.get(), singletonCImpl.weatherDao(), singletonCImpl.apiKeysDao(), singletonCImpl.locationKeysDao());

          case 50: // CwaApi
          return (T) ApiModule_ProvideCwaApiFactory.provideCwaApi();

          case 51: // JmaRepository
          return (T) WeatherRepositoryModule_ProvideJmaRepositoryFactory.provideJmaRepository(singletonCImpl.weatherContextDao(), singletonCImpl.weatherDao(), singletonCImpl.provideJmaApiProvider.get(), singletonCImpl.locationKeysDao(), singletonCImpl.alertsDao());

          case 52: // JmaApi
          return (T) ApiModule_ProvideJmaApiFactory.provideJmaApi();

          case 53: // InmetRepository
          // Takes four separate API clients (cases 54 to 57) together with the location keys and
          // alerts DAOs. Building it once therefore builds all four clients.
          return (T) WeatherRepositoryModule_ProvideInmetRepositoryFactory.provideInmetRepository(singletonCImpl.weatherContextDao(), singletonCImpl.weatherDao(), singletonCImpl.provideInmetForecastApiProvider.get(), singletonCImpl.provideInmetObservationApiProvider.get(), singletonCImpl.provideIbgeApiProvider.get(), singletonCImpl.provideInmetAvisosApiProvider.get(), singletonCImpl.locationKeysDao(), singletonCImpl.alertsDao());

          case 54: // InmetForecastApi
          return (T) ApiModule_ProvideInmetForecastApiFactory.provideInmetForecastApi();

          case 55: // InmetObservationApi
          return (T) ApiModule_ProvideInmetObservationApiFactory.provideInmetObservationApi();

          case 56: // IbgeApi
          return (T) ApiModule_ProvideIbgeApiFactory.provideIbgeApi();

          case 57: // InmetAvisosApi
          return (T) ApiModule_ProvideInmetAvisosApiFactory.provideInmetAvisosApi();

          case 58: // OpenWeatherRepository
          // Takes two API clients, the standard one (case 59) and the one-call one (case 60), plus
          // air quality and key DAOs.
          return (T) WeatherRepositoryModule_ProvideOpenWeatherRepositoryFactory.provideOpenWeatherRepository(singletonCImpl.weatherContextDao(), singletonCImpl.weatherDao(), singletonCImpl.provideOpenWeatherApiProvider.get(), singletonCImpl.airQualityDao(), singletonCImpl.apiKeysDao(), singletonCImpl.provideOpenWeatherOneCallApiProvider.get());

          case 59: // OpenWeatherApi
          return (T) ApiModule_ProvideOpenWeatherApiFactory.provideOpenWeatherApi();

          case 60: // OpenWeatherOneCallApi
          return (T) ApiModule_ProvideOpenWeatherOneCallApiFactory.provideOpenWeatherOneCallApi();

          case 61: // MgmRepository
          return (T) WeatherRepositoryModule_ProvideMgmRepositoryFactory.provideMgmRepository(singletonCImpl.weatherContextDao(), singletonCImpl.weatherDao(), singletonCImpl.provideMgmApiProvider.get(), singletonCImpl.apiKeysDao(), singletonCImpl.locationKeysDao(), singletonCImpl.alertsDao());

          case 62: // MgmApi
          return (T) ApiModule_ProvideMgmApiFactory.provideMgmApi();

          case 63: // KmiRepository
          return (T) WeatherRepositoryModule_ProvideKmiRepositoryFactory.provideKmiRepository(singletonCImpl.weatherContextDao(), singletonCImpl.weatherDao(), singletonCImpl.provideKmiApiProvider.get(), singletonCImpl.apiKeysDao(), singletonCImpl.locationKeysDao(), singletonCImpl.alertsDao());

          case 64: // KmiApi
          return (T) ApiModule_ProvideKmiApiFactory.provideKmiApi();

          case 65: // AlertsWeatherApiRepository
          // This case and the two alert repositories below share one shape: an API client, the
          // alerts DAO and the context DAO.
          return (T) AlertsRepositoryModule_ProvideWeatherApiAlertsRepositoryFactory.provideWeatherApiAlertsRepository(singletonCImpl.provideAlertsWeatherApiProvider.get(), singletonCImpl.alertsDao(), singletonCImpl.weatherContextDao());

          case 66: // AlertsWeatherApi
          return (T) ApiModule_ProvideAlertsWeatherApiFactory.provideAlertsWeatherApi();

          case 67: // WmoSevereWeatherRepository
          return (T) AlertsRepositoryModule_ProvideWmoSevereWeatherAlertsRepositoryFactory.provideWmoSevereWeatherAlertsRepository(singletonCImpl.provideWmoSevereWeatherAlertsApiProvider.get(), singletonCImpl.alertsDao(), singletonCImpl.weatherContextDao());

          case 68: // WmoSevereWeatherApi
          return (T) ApiModule_ProvideWmoSevereWeatherAlertsApiFactory.provideWmoSevereWeatherAlertsApi();

          case 69: // FpasRepository
          return (T) AlertsRepositoryModule_ProvideFpasAlertsRepositoryFactory.provideFpasAlertsRepository(singletonCImpl.provideFpasAlertsApiProvider.get(), singletonCImpl.alertsDao(), singletonCImpl.weatherContextDao());

          case 70: // FpasApi
          return (T) ApiModule_ProvideFpasAlertsApiFactory.provideFpasAlertsApi();

          case 71: // MoenvRepository
          // The only air-quality-only repository. It needs just its API client and the air quality
          // DAO.
          return (T) AirQualityRepositoryModule_ProvideMoenvRepositoryFactory.provideMoenvRepository(singletonCImpl.provideMoenvApiProvider.get(), singletonCImpl.airQualityDao());

          case 72: // MoenvApi
          return (T) ApiModule_ProvideMoenvApiFactory.provideMoenvApi();

          case 73: // InitializationStore
          // Plain store with no dependencies, shared by the main activity, the main screen view
          // model, and the location and weather managers.
          return (T) new InitializationStore();

          case 74: // GithubRepository
          // Combines the GitHub API client with the GitHub DAO. The about and main screen view
          // models share the result.
          return (T) AppModule_ProvideGithubRepositoryFactory.provideGithubRepository(singletonCImpl.provideGithubApiProvider.get(), singletonCImpl.githubDao());

          case 75: // GithubApi
          return (T) ApiModule_ProvideGithubApiFactory.provideGithubApi();

          case 76: // ApiKeysRepository
          return (T) AppModule_ProvideApiKeysRepositoryFactory.provideApiKeysRepository(singletonCImpl.apiKeysDao());

          case 77: // WeatherStore
          return (T) new WeatherStore();

          case 78: // WeatherUnitsStore
          return (T) new WeatherUnitsStore();

          case 79: // WeatherBlocksStore
          return (T) new WeatherBlocksStore();

          case 80: // WeatherBlocksManager
          // Needs the blocks repository (case 81) and the blocks store. Resolving it first builds
          // the repository, which in turn pulls the blocks DAO from the database.
          return (T) AppModule_ProvideWeatherBlocksManagerFactory.provideWeatherBlocksManager(singletonCImpl.provideWeatherBlocksRepositoryProvider.get(), singletonCImpl.weatherBlocksStoreProvider.get());

          case 81: // WeatherBlocksRepository
          return (T) AppModule_ProvideWeatherBlocksRepositoryFactory.provideWeatherBlocksRepository(singletonCImpl.weatherBlocksDao());

          case 82: // LocationManager
          // Links four shared objects: the context repository, the location and initialization
          // stores, and the pending requests. The same instances reach the weather manager and
          // auto refreshes, so all of them operate on one set of stores.
          return (T) AppModule_ProvideLocationManagerFactory.provideLocationManager(singletonCImpl.provideWeatherContextRepositoryProvider.get(), singletonCImpl.locationStoreProvider.get(), singletonCImpl.initializationStoreProvider.get(), singletonCImpl.pendingRequestsProvider.get());

          case 83: // OpenMeteoSearchRepository
          // Each search repository takes only its API client. All three of them are later wrapped
          // by ViewModelCImpl.searchRepositoryProvider().
          return (T) SearchRepositoryModule_ProvideOpenMeteoSearchRepositoryFactory.provideOpenMeteoSearchRepository(singletonCImpl.provideOpenMeteoSearchApiProvider.get());

          case 84: // OpenMeteoSearchApi
          return (T) ApiModule_ProvideOpenMeteoSearchApiFactory.provideOpenMeteoSearchApi();

          case 85: // GeoNamesSearchRepository
          return (T) SearchRepositoryModule_ProvideGeoNamesSearchRepositoryFactory.provideGeoNamesSearchRepository(singletonCImpl.provideGeoNamesSearchApiProvider.get());

          case 86: // GeoNamesSearchApi
          return (T) ApiModule_ProvideGeoNamesSearchApiFactory.provideGeoNamesSearchApi();

          case 87: // AccuSearchRepository
          return (T) SearchRepositoryModule_ProvideAccuSearchRepositoryFactory.provideAccuSearchRepository(singletonCImpl.provideAccuSearchApiProvider.get());

          case 88: // AccuSearchApi
          return (T) ApiModule_ProvideAccuSearchApiFactory.provideAccuSearchApi();

          case 89: // GeoNamesTimezoneRepository
          // Used directly by the search screen view model rather than through the search
          // repository wrapper.
          return (T) SearchRepositoryModule_ProvideGeoNamesTimezoneRepositoryFactory.provideGeoNamesTimezoneRepository(singletonCImpl.provideGeoNamesTimezoneApiProvider.get());

          case 90: // GeoNamesTimezoneApi
          return (T) ApiModule_ProvideGeoNamesTimezoneApiFactory.provideGeoNamesTimezoneApi();

          case 91: // WeatherManager
          // Resolving this case builds a SourceDataRepository once. Because the manager is cached,
          // that repository lives as long as the root, unlike the per-call ones handed to workers
          // and widgets.
          return (T) AppModule_ProvideWeatherManagerFactory.provideWeatherManager(singletonCImpl.provideWeatherContextRepositoryProvider.get(), singletonCImpl.sourceDataRepository(), singletonCImpl.weatherStoreProvider.get(), singletonCImpl.locationStoreProvider.get(), singletonCImpl.initializationStoreProvider.get(), singletonCImpl.externalManagerProvider.get());

          case 92: // ExternalManager
          // Takes the weather and units stores plus the application context. It is requested only
          // by the weather manager in case 91.
          return (T) new ExternalManager(singletonCImpl.weatherStoreProvider.get(), singletonCImpl.weatherUnitsStoreProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 93: // WeatherUnitsManager
          // Pairs the units store with the units repository, both shared with other consumers such
          // as the external manager and the settings view model.
          return (T) AppModule_ProvideWeatherUnitsManagerFactory.provideWeatherUnitsManager(singletonCImpl.weatherUnitsStoreProvider.get(), singletonCImpl.provideWeatherUnitsRepositoryProvider.get());

          case 94: // AutoRefreshes
          // Depends on the location manager (case 82). Its first get() can therefore build the
          // context repository, the source manager and the stores as well.
          return (T) new AutoRefreshes(singletonCImpl.locationStoreProvider.get(), singletonCImpl.weatherStoreProvider.get(), singletonCImpl.pendingRequestsProvider.get(), singletonCImpl.provideLocationManagerProvider.get());

          // Reached only if a provider was created with an id outside 0 to 94. The AssertionError
          // carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that is kept across activity recreation. It holds one ActivityRetainedLifecycle and
   * creates activity component builders that share this retained instance.
   */
  private static final class ActivityRetainedCImpl extends WeatherMasterApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    /**
     * Alias for this, passed to its SwitchingProvider and to each ActivityCBuilder so activity
     * components link back to this retained component.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Keeps the root and then sets up the lifecycle provider. The holder argument is passed on to
     * initialize.
     */
    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // DoubleCheck makes this provider return one lifecycle object per retained component,
      // however many activities are created under it.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new ActivityCBuilder. Every activity component built from it shares
      // this retained component and its lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Builds the lifecycle on the first request and returns the cached one afterwards.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Single-case provider. Its switch has only id 0, so any other id falls through to the
     * AssertionError.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle is created by the library's factory without inputs from this graph.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Builder for activity components. It requires the Activity, and build() throws
   * IllegalStateException when it is missing.
   */
  private static final class ActivityCBuilder implements WeatherMasterApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // A null activity throws NullPointerException here, and a repeated call replaces the stored
      // activity.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public WeatherMasterApplication_HiltComponents.ActivityC build() {
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Creates a new ActivityCImpl per build(), tied to the same root and retained components the
      // builder was constructed with.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }
}
