package com.pelvetro.weather_master_app.core.network.sources.weather.mgm.json

/**
 * Five days, each in its own numbered fields: tarihGunN the day's start (ISO 8601, UTC),
 * enDusuk/enYuksek the low and high (°C), enDusukNem/enYuksekNem the humidity range (%), hadise
 * the weather code, ruzgarYon and ruzgarHiz the wind (degrees, km/h).
 */
data class MgmDailyJson(
    val tarihGun1: String?, val tarihGun2: String?, val tarihGun3: String?, val tarihGun4: String?, val tarihGun5: String?,
    val enDusukGun1: Double?, val enDusukGun2: Double?, val enDusukGun3: Double?, val enDusukGun4: Double?, val enDusukGun5: Double?,
    val enYuksekGun1: Double?, val enYuksekGun2: Double?, val enYuksekGun3: Double?, val enYuksekGun4: Double?, val enYuksekGun5: Double?,
    val enDusukNemGun1: Double?, val enDusukNemGun2: Double?, val enDusukNemGun3: Double?, val enDusukNemGun4: Double?, val enDusukNemGun5: Double?,
    val enYuksekNemGun1: Double?, val enYuksekNemGun2: Double?, val enYuksekNemGun3: Double?, val enYuksekNemGun4: Double?, val enYuksekNemGun5: Double?,
    val hadiseGun1: String?, val hadiseGun2: String?, val hadiseGun3: String?, val hadiseGun4: String?, val hadiseGun5: String?,
    val ruzgarYonGun1: Double?, val ruzgarYonGun2: Double?, val ruzgarYonGun3: Double?, val ruzgarYonGun4: Double?, val ruzgarYonGun5: Double?,
    val ruzgarHizGun1: Double?, val ruzgarHizGun2: Double?, val ruzgarHizGun3: Double?, val ruzgarHizGun4: Double?, val ruzgarHizGun5: Double?
)
