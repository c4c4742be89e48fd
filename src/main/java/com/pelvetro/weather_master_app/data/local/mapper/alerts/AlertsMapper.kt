/*
 * Copies a stored alert into the domain Alert field by field and drops the row id.
 */
package com.pelvetro.weather_master_app.data.local.mapper.alerts

import com.pelvetro.weather_master_app.core.model.domain.alerts.Alert
import com.pelvetro.weather_master_app.data.local.entity.alerts.AlertEntity

fun AlertEntity.toDomain(): Alert = Alert(
    locationId = locationId,
    event = event,
    severity = severity,
    effective = effective,
    expires = expires,
    description = description,
    source = source,
    lastUpdatedInMilli = lastUpdatedInMilli
)

@JvmName("alertEntityToDomain")
fun toDomain(entity: AlertEntity): Alert = entity.toDomain()
