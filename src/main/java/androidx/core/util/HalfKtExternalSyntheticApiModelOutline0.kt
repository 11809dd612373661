/*
 * Exposes single Android framework operations as JVM static methods on one object: casts to GNSS,
 * image-decoder and outcome callback interfaces; builders for ContentInfo, PrecomputedText params
 * and WindowInsets; and direct calls into a GNSS callback. The methods hold no state and share
 * nothing, so they can be called in any order.
 */
package androidx.core.util

import android.content.ClipData
import android.graphics.ImageDecoder
import android.location.GnssMeasurementsEvent
import android.os.OutcomeReceiver
import android.text.PrecomputedText
import android.text.TextPaint
import android.view.ContentInfo
import android.view.WindowInsets

object HalfKtExternalSyntheticApiModelOutline0 {
  @JvmStatic
  fun asGnssMeasurementsCallback(obj: Any): GnssMeasurementsEvent.Callback {
    // Throws ClassCastException when obj does not implement the callback interface.
    return obj as GnssMeasurementsEvent.Callback
  }

  @JvmStatic
  fun asOnHeaderDecodedListener(obj: Any): ImageDecoder.OnHeaderDecodedListener {
    return obj as ImageDecoder.OnHeaderDecodedListener
  }

  @JvmStatic
  fun asOutcomeReceiver(obj: Any): OutcomeReceiver<*, *> {
    // The star projections leave the result and error types unchecked, because only the interface
    // itself is tested at runtime.
    return obj as OutcomeReceiver<*, *>
  }

  @JvmStatic
  fun copyContentInfoBuilder(obj: ContentInfo): ContentInfo.Builder {
    return ContentInfo.Builder(obj)
  }

  @JvmStatic
  fun getGnssMeasurementsCallbackClass(): Class<*> {
    return GnssMeasurementsEvent.Callback::class.java
  }

  @JvmStatic
  fun invokeOnGnssMeasurementsReceived(callback: GnssMeasurementsEvent.Callback, eventArgs: GnssMeasurementsEvent) {
    callback.onGnssMeasurementsReceived(eventArgs)
  }

  @JvmStatic
  fun invokeOnStatusChanged(callback: GnssMeasurementsEvent.Callback, status: Int) {
    callback.onStatusChanged(status)
  }

  @JvmStatic
  fun newContentInfoBuilder(data: ClipData, source: Int): ContentInfo.Builder {
    return ContentInfo.Builder(data, source)
  }

  @JvmStatic
  fun newPrecomputedTextParamsBuilder(paint: TextPaint): PrecomputedText.Params.Builder {
    return PrecomputedText.Params.Builder(paint)
  }

  @JvmStatic
  fun newWindowInsetsBuilder(): WindowInsets.Builder {
    return WindowInsets.Builder()
  }
}
