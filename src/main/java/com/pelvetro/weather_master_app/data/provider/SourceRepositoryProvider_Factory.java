/*
 * Builds SourceRepositoryProvider objects for Dagger's dependency graph. It holds one Provider for
 * each of twenty-nine source repositories and calls none of them until an instance is requested.
 * The static create method wraps the providers in a factory. Its get method then pulls one
 * repository from every provider and passes them to newInstance, which calls the
 * SourceRepositoryProvider constructor. newInstance can also be called directly with ready-made
 * repositories, bypassing the providers. The only state is the final provider references set once
 * at construction, so one factory can be asked for instances any number of times.
 */
package com.pelvetro.weather_master_app.data.provider;

import com.pelvetro.weather_master_app.core.network.sources.airquality.moenv.MoenvRepository;
import com.pelvetro.weather_master_app.core.network.sources.alerts.fpas.FpasRepository;
import com.pelvetro.weather_master_app.core.network.sources.alerts.weatherapi.AlertsWeatherApiRepository;
import com.pelvetro.weather_master_app.core.network.sources.alerts.wmosevereweather.WmoSevereWeatherRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.accu.AccuRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.aemet.AemetRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.bmkg.BmkgRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.china.ChinaRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.cwa.CwaRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.dwd.DwdRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.eccc.EcccRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.fmi.FmiRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.gismeteo.GismeteoRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.imd.ImdRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.inmet.InmetRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.ipma.IpmaRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.jma.JmaRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.kmi.KmiRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.meteoam.MeteoamRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofor.MeteoforRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.meteofrance.MeteoFranceRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.metnorway.MetNorwayRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.metoffice.MetOfficeRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.mgm.MgmRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.nws.NwsRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.openmeteo.OpenMeteoRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.openweather.OpenWeatherRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.pirateweather.PirateWeatherRepository;
import com.pelvetro.weather_master_app.core.network.sources.weather.smhi.SmhiRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * These entries only silence the named warnings for this class. The annotation has no effect at
 * run time, and removing it would bring back only warnings, not errors or changed behaviour.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SourceRepositoryProvider_Factory implements Factory<SourceRepositoryProvider> {
  // The factory keeps providers rather than the repositories themselves, so no repository is
  // obtained until get runs. Each field matches one constructor parameter of the same name and is
  // final, so the set of sources is fixed for the factory's lifetime.
  private final Provider<OpenMeteoRepository> openMeteoRepositoryProvider;

  private final Provider<NwsRepository> nwsRepositoryProvider;

  private final Provider<MetNorwayRepository> metNorwayRepositoryProvider;

  private final Provider<SmhiRepository> smhiRepositoryProvider;

  private final Provider<DwdRepository> dwdRepositoryProvider;

  private final Provider<MeteoFranceRepository> meteoFranceRepositoryProvider;

  private final Provider<EcccRepository> ecccRepositoryProvider;

  private final Provider<FmiRepository> fmiRepositoryProvider;

  private final Provider<ChinaRepository> chinaRepositoryProvider;

  private final Provider<BmkgRepository> bmkgRepositoryProvider;

  private final Provider<AccuRepository> accuRepositoryProvider;

  private final Provider<MeteoamRepository> meteoamRepositoryProvider;

  private final Provider<IpmaRepository> ipmaRepositoryProvider;

  private final Provider<GismeteoRepository> gismeteoRepositoryProvider;

  private final Provider<MeteoforRepository> meteoforRepositoryProvider;

  private final Provider<MetOfficeRepository> metOfficeRepositoryProvider;

  private final Provider<AemetRepository> aemetRepositoryProvider;

  private final Provider<ImdRepository> imdRepositoryProvider;

  private final Provider<PirateWeatherRepository> pirateWeatherRepositoryProvider;

  private final Provider<CwaRepository> cwaRepositoryProvider;

  private final Provider<JmaRepository> jmaRepositoryProvider;

  private final Provider<InmetRepository> inmetRepositoryProvider;

  private final Provider<OpenWeatherRepository> openWeatherRepositoryProvider;

  private final Provider<MgmRepository> mgmRepositoryProvider;

  private final Provider<KmiRepository> kmiRepositoryProvider;

  // The fields from here through moenvRepositoryProvider hold sources imported from the alerts and
  // air-quality packages instead of the weather package. They still take part in the same
  // positional sequence as every other provider in the constructor, create, get and newInstance.
  private final Provider<AlertsWeatherApiRepository> alertsWeatherApiRepositoryProvider;

  private final Provider<WmoSevereWeatherRepository> wmoSevereWeatherRepositoryProvider;

  private final Provider<FpasRepository> fpasRepositoryProvider;

  private final Provider<MoenvRepository> moenvRepositoryProvider;

  // The constructor is private, so create is the only way to obtain a factory. Parameter order
  // must match the argument order used in create. Every parameter is a Provider of a distinct
  // repository type, so putting one in the wrong slot fails to compile rather than silently wiring
  // the wrong source.
  private SourceRepositoryProvider_Factory(Provider<OpenMeteoRepository> openMeteoRepositoryProvider,
      Provider<NwsRepository> nwsRepositoryProvider,
      Provider<MetNorwayRepository> metNorwayRepositoryProvider,
      Provider<SmhiRepository> smhiRepositoryProvider, Provider<DwdRepository> dwdRepositoryProvider,
      Provider<MeteoFranceRepository> meteoFranceRepositoryProvider,
      Provider<EcccRepository> ecccRepositoryProvider,
      Provider<FmiRepository> fmiRepositoryProvider,
      Provider<ChinaRepository> chinaRepositoryProvider,
      Provider<BmkgRepository> bmkgRepositoryProvider,
      Provider<AccuRepository> accuRepositoryProvider,
      Provider<MeteoamRepository> meteoamRepositoryProvider,
      Provider<IpmaRepository> ipmaRepositoryProvider,
      Provider<GismeteoRepository> gismeteoRepositoryProvider,
      Provider<MeteoforRepository> meteoforRepositoryProvider,
      Provider<MetOfficeRepository> metOfficeRepositoryProvider,
      Provider<AemetRepository> aemetRepositoryProvider, Provider<ImdRepository> imdRepositoryProvider,
      Provider<PirateWeatherRepository> pirateWeatherRepositoryProvider,
      Provider<CwaRepository> cwaRepositoryProvider, Provider<JmaRepository> jmaRepositoryProvider,
      Provider<InmetRepository> inmetRepositoryProvider,
      Provider<OpenWeatherRepository> openWeatherRepositoryProvider,
      Provider<MgmRepository> mgmRepositoryProvider, Provider<KmiRepository> kmiRepositoryProvider,
      Provider<AlertsWeatherApiRepository> alertsWeatherApiRepositoryProvider,
      Provider<WmoSevereWeatherRepository> wmoSevereWeatherRepositoryProvider,
      Provider<FpasRepository> fpasRepositoryProvider,
      Provider<MoenvRepository> moenvRepositoryProvider) {
    // References are stored exactly as given, with no null check. A null provider surfaces only
    // later, when get calls get on it and Java throws a NullPointerException.
    this.openMeteoRepositoryProvider = openMeteoRepositoryProvider;
    this.nwsRepositoryProvider = nwsRepositoryProvider;
    this.metNorwayRepositoryProvider = metNorwayRepositoryProvider;
    this.smhiRepositoryProvider = smhiRepositoryProvider;
    this.dwdRepositoryProvider = dwdRepositoryProvider;
    this.meteoFranceRepositoryProvider = meteoFranceRepositoryProvider;
    this.ecccRepositoryProvider = ecccRepositoryProvider;
    this.fmiRepositoryProvider = fmiRepositoryProvider;
    this.chinaRepositoryProvider = chinaRepositoryProvider;
    this.bmkgRepositoryProvider = bmkgRepositoryProvider;
    this.accuRepositoryProvider = accuRepositoryProvider;
    this.meteoamRepositoryProvider = meteoamRepositoryProvider;
    this.ipmaRepositoryProvider = ipmaRepositoryProvider;
    this.gismeteoRepositoryProvider = gismeteoRepositoryProvider;
    this.meteoforRepositoryProvider = meteoforRepositoryProvider;
    this.metOfficeRepositoryProvider = metOfficeRepositoryProvider;
    this.aemetRepositoryProvider = aemetRepositoryProvider;
    this.imdRepositoryProvider = imdRepositoryProvider;
    this.pirateWeatherRepositoryProvider = pirateWeatherRepositoryProvider;
    this.cwaRepositoryProvider = cwaRepositoryProvider;
    this.jmaRepositoryProvider = jmaRepositoryProvider;
    this.inmetRepositoryProvider = inmetRepositoryProvider;
    this.openWeatherRepositoryProvider = openWeatherRepositoryProvider;
    this.mgmRepositoryProvider = mgmRepositoryProvider;
    this.kmiRepositoryProvider = kmiRepositoryProvider;
    this.alertsWeatherApiRepositoryProvider = alertsWeatherApiRepositoryProvider;
    this.wmoSevereWeatherRepositoryProvider = wmoSevereWeatherRepositoryProvider;
    this.fpasRepositoryProvider = fpasRepositoryProvider;
    // After this last assignment every field is set, and the factory needs no further setup before
    // get can be called.
    this.moenvRepositoryProvider = moenvRepositoryProvider;
  }

  // Each call resolves all twenty-nine providers again and builds a new SourceRepositoryProvider
  // through newInstance. This class does not decide whether the repositories inside are shared
  // between calls; that depends on how each provider is bound elsewhere in the graph.
  @Override
  public SourceRepositoryProvider get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order,
    // with open-meteo first and moenv last. If any provider throws, the providers after it are not
    // called and no SourceRepositoryProvider is built. For example, if the tenth provider (bmkg)
    // fails, the eleventh through twenty-ninth are never touched.
    return newInstance(openMeteoRepositoryProvider.get(), nwsRepositoryProvider.get(), metNorwayRepositoryProvider.get(), smhiRepositoryProvider.get(), dwdRepositoryProvider.get(), meteoFranceRepositoryProvider.get(), ecccRepositoryProvider.get(), fmiRepositoryProvider.get(), chinaRepositoryProvider.get(), bmkgRepositoryProvider.get(), accuRepositoryProvider.get(), meteoamRepositoryProvider.get(), ipmaRepositoryProvider.get(), gismeteoRepositoryProvider.get(), meteoforRepositoryProvider.get(), metOfficeRepositoryProvider.get(), aemetRepositoryProvider.get(), imdRepositoryProvider.get(), pirateWeatherRepositoryProvider.get(), cwaRepositoryProvider.get(), jmaRepositoryProvider.get(), inmetRepositoryProvider.get(), openWeatherRepositoryProvider.get(), mgmRepositoryProvider.get(), kmiRepositoryProvider.get(), alertsWeatherApiRepositoryProvider.get(), wmoSevereWeatherRepositoryProvider.get(), fpasRepositoryProvider.get(), moenvRepositoryProvider.get());
  }

  // This is the static entry point used for wiring. It only stores the providers and calls none of
  // them, so creating a factory is cheap and forces no repository into existence. It takes the
  // same twenty-nine providers in the same order as the private constructor.
  public static SourceRepositoryProvider_Factory create(
      Provider<OpenMeteoRepository> openMeteoRepositoryProvider,
      Provider<NwsRepository> nwsRepositoryProvider,
      Provider<MetNorwayRepository> metNorwayRepositoryProvider,
      Provider<SmhiRepository> smhiRepositoryProvider, Provider<DwdRepository> dwdRepositoryProvider,
      Provider<MeteoFranceRepository> meteoFranceRepositoryProvider,
      Provider<EcccRepository> ecccRepositoryProvider,
      Provider<FmiRepository> fmiRepositoryProvider,
      Provider<ChinaRepository> chinaRepositoryProvider,
      Provider<BmkgRepository> bmkgRepositoryProvider,
      Provider<AccuRepository> accuRepositoryProvider,
      Provider<MeteoamRepository> meteoamRepositoryProvider,
      Provider<IpmaRepository> ipmaRepositoryProvider,
      Provider<GismeteoRepository> gismeteoRepositoryProvider,
      Provider<MeteoforRepository> meteoforRepositoryProvider,
      Provider<MetOfficeRepository> metOfficeRepositoryProvider,
      Provider<AemetRepository> aemetRepositoryProvider, Provider<ImdRepository> imdRepositoryProvider,
      Provider<PirateWeatherRepository> pirateWeatherRepositoryProvider,
      Provider<CwaRepository> cwaRepositoryProvider, Provider<JmaRepository> jmaRepositoryProvider,
      Provider<InmetRepository> inmetRepositoryProvider,
      Provider<OpenWeatherRepository> openWeatherRepositoryProvider,
      Provider<MgmRepository> mgmRepositoryProvider, Provider<KmiRepository> kmiRepositoryProvider,
      Provider<AlertsWeatherApiRepository> alertsWeatherApiRepositoryProvider,
      Provider<WmoSevereWeatherRepository> wmoSevereWeatherRepositoryProvider,
      Provider<FpasRepository> fpasRepositoryProvider,
      Provider<MoenvRepository> moenvRepositoryProvider) {
    // Arguments are forwarded by position, and the argument list mirrors the parameter list
    // exactly. Adding a new source therefore means adding it in one consistent position to the
    // fields, the constructor, this call, the parameters of create, the call in get and the
    // signature of newInstance.
    return new SourceRepositoryProvider_Factory(openMeteoRepositoryProvider, nwsRepositoryProvider, metNorwayRepositoryProvider, smhiRepositoryProvider, dwdRepositoryProvider, meteoFranceRepositoryProvider, ecccRepositoryProvider, fmiRepositoryProvider, chinaRepositoryProvider, bmkgRepositoryProvider, accuRepositoryProvider, meteoamRepositoryProvider, ipmaRepositoryProvider, gismeteoRepositoryProvider, meteoforRepositoryProvider, metOfficeRepositoryProvider, aemetRepositoryProvider, imdRepositoryProvider, pirateWeatherRepositoryProvider, cwaRepositoryProvider, jmaRepositoryProvider, inmetRepositoryProvider, openWeatherRepositoryProvider, mgmRepositoryProvider, kmiRepositoryProvider, alertsWeatherApiRepositoryProvider, wmoSevereWeatherRepositoryProvider, fpasRepositoryProvider, moenvRepositoryProvider);
  }

  // Builds a SourceRepositoryProvider from repositories that are already resolved, with no
  // provider involved. get relies on this method, and callers that already hold the repositories
  // can call it directly. Each call returns a new object because the body invokes the constructor
  // with new.
  public static SourceRepositoryProvider newInstance(OpenMeteoRepository openMeteoRepository,
      NwsRepository nwsRepository, MetNorwayRepository metNorwayRepository,
      SmhiRepository smhiRepository, DwdRepository dwdRepository,
      MeteoFranceRepository meteoFranceRepository, EcccRepository ecccRepository,
      FmiRepository fmiRepository, ChinaRepository chinaRepository, BmkgRepository bmkgRepository,
      AccuRepository accuRepository, MeteoamRepository meteoamRepository,
      IpmaRepository ipmaRepository, GismeteoRepository gismeteoRepository,
      MeteoforRepository meteoforRepository, MetOfficeRepository metOfficeRepository,
      AemetRepository aemetRepository, ImdRepository imdRepository,
      PirateWeatherRepository pirateWeatherRepository, CwaRepository cwaRepository,
      JmaRepository jmaRepository, InmetRepository inmetRepository,
      OpenWeatherRepository openWeatherRepository, MgmRepository mgmRepository,
      KmiRepository kmiRepository, AlertsWeatherApiRepository alertsWeatherApiRepository,
      WmoSevereWeatherRepository wmoSevereWeatherRepository, FpasRepository fpasRepository,
      MoenvRepository moenvRepository) {
    // Arguments pass straight through in parameter order, so the SourceRepositoryProvider
    // constructor must accept them in this same sequence. Any change to that constructor's
    // signature has to be matched here and in the argument list built by get.
    return new SourceRepositoryProvider(openMeteoRepository, nwsRepository, metNorwayRepository, smhiRepository, dwdRepository, meteoFranceRepository, ecccRepository, fmiRepository, chinaRepository, bmkgRepository, accuRepository, meteoamRepository, ipmaRepository, gismeteoRepository, meteoforRepository, metOfficeRepository, aemetRepository, imdRepository, pirateWeatherRepository, cwaRepository, jmaRepository, inmetRepository, openWeatherRepository, mgmRepository, kmiRepository, alertsWeatherApiRepository, wmoSevereWeatherRepository, fpasRepository, moenvRepository);
  }
}
