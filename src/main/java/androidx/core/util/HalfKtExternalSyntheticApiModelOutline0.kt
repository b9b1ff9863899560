/*
 * Casts untyped objects to Android platform callback types, starts a PrecomputedText parameter
 * builder from a paint, and returns the GNSS measurements callback class.
 */
package androidx.core.util

import android.graphics.ImageDecoder.OnHeaderDecodedListener
import android.location.GnssMeasurementsEvent.Callback
import android.os.OutcomeReceiver
import android.text.PrecomputedText.Params
import android.text.TextPaint

fun asOnHeaderDecodedListener(m: Any): OnHeaderDecodedListener = m as OnHeaderDecodedListener

fun asOutcomeReceiver(m: Any): OutcomeReceiver<*, *> = m as OutcomeReceiver<*, *>

fun createParamsBuilder(textPaint: TextPaint): Params.Builder = Params.Builder(textPaint)

fun callbackClass(): Class<Callback> = Callback::class.java
