package app.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.Log
import android.view.View
import android.widget.EdgeEffect
import b4.d_2
import com.google.android.gms.internal.measurement.Z1_2
import Q.P_2
import z0.w_2
import java.io.Closeable
import java.lang.reflect.Field
import java.util.concurrent.TimeUnit
import java.util.logging.Level
import java.util.logging.Logger

abstract class ViewUtils : P_2 {

    override fun b() {
        // Nothing to do.
    }

    override fun c() {
        // Nothing to do.
    }

    /**
     * Returns the alpha of the given [View], falling back to [View.getAlpha] once the
     * helper call is found to be missing.
     */
    fun getAlphaCompat(view: View): Float {
        // alphaPropertyUsable is shared by all instances; after one NoSuchMethodError every later
        // call uses the View property directly.
        return if (alphaPropertyUsable) {
            try {
                w_2.a(view)
            } catch (e: NoSuchMethodError) {
                alphaPropertyUsable = false
                view.alpha
            }
        } else {
            view.alpha
        }
    }

    /**
     * Sets the alpha of the given [View] to the given [alpha], falling back to
     * [View.setAlpha] once the helper call is found to be missing.
     */
    fun setAlphaCompat(view: View, alpha: Float) {
        if (alphaPropertyUsable) {
            try {
                w_2.b(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                alphaPropertyUsable = false
            }
        }
        view.alpha = alpha
    }

    /**
     * Writes the given visibility straight into the view's mViewFlags field through reflection.
     */
    fun setVisibilityCompat(view: View, visibility: Int) {
        // The lookup runs once. The flag is set even when the field is missing, so a failed lookup
        // is never retried and the method then does nothing.
        if (!viewFlagsFetched) {
            try {
                viewFlagsField = View::class.java.getDeclaredField("mViewFlags")
                viewFlagsField?.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFetched = true
        }
        viewFlagsField?.let { field ->
            try {
                // Read-modify-write: with old flags 0x1C and visibility 4, the stored value is
                // 0x14.
                val oldValue = field.getInt(view)
                // Clears the bits covered by 0xc and sets the new visibility.
                field.setInt(view, visibility or (oldValue and 0xc.inv()))
            } catch (e: IllegalAccessException) {
                // Do nothing.
            }
        }
    }

    companion object {

        /**
         * Returns null when the caller should call again: after a timed wait, or when a node
         * arrived during the wait. Returns d_2.l itself only when nothing was queued and at least
         * d_2.k nanoseconds passed. Otherwise returns the unlinked node.
         */
        @JvmStatic
        @Throws(InterruptedException::class)
        fun takeNextWithTimeout(): d_2? {
            // Take the node that follows the head of the queue.
            val node = checkNotNull(d_2.l).f ?: run {
                // Queue is empty. Wait until either something is enqueued or the idle
                // timeout elapses.
                val startNanos = System.nanoTime()
                // The wait can end early, so the next line checks again instead of assuming
                // something was queued.
                d_2.i.await(d_2.j, TimeUnit.MILLISECONDS)
                checkNotNull(d_2.l).f ?: run {
                    // Still empty: hand back the head once the idle timeout has elapsed.
                    return if (System.nanoTime() - startNanos >= d_2.k) {
                        d_2.l
                    } else {
                        null
                    }
                }

                // Something was enqueued meanwhile.
                return null
            }

            // node.g is a System.nanoTime() deadline, so the difference is the wait left; a
            // deadline 5_000_000 ns ahead waits 5 ms.
            var waitNanos: Long = node.g - System.nanoTime()
            // The head of the queue hasn't timed out yet. Await that.
            if (waitNanos > 0L) {
                d_2.i.await(waitNanos, TimeUnit.NANOSECONDS)
                // The head may have changed during the wait, so the caller re-runs the whole check
                // rather than taking node.
                return null
            }

            // The head of the queue has timed out. Remove it.
            checkNotNull(d_2.l).f = node.f
            // Clearing the link leaves the returned node with no reference back into the chain.
            node.f = null
            return node
        }

        @JvmStatic
        suspend fun List<*>.runAllSuspend(producer: Y.l_2) {
            val cleanUps = ArrayList<suspend () -> Unit>()
            producer.a(Y.h(this, cleanUps, null))
            // Every cleanup runs even if an earlier one threw. If cleanups 1 and 3 throw A and C,
            // A is thrown with C suppressed.
            cleanUps
                .fold(null) { first: Throwable?, runnable: suspend () -> Unit ->
                    try {
                        runnable()
                        first
                    } catch (e: Throwable) {
                        first?.apply { addSuppressed(e) } ?: e
                    }
                }?.let { throw it }
        }

        /**
         * Ensures that the given map key and value are not null.
         *
         * @param key the key to check for nullity.
         * @param value the value to check for nullity.
         * @throws NullPointerException if either {@code key} or {@code value} is null.
         */
        @JvmStatic
        fun checkKeyValue(key: Any?, value: Any?) {
            // The key is checked first, so with both null the message reads "null key in entry:
            // null=null".
            if (key == null) {
                val str = value.toString()
                // 24 is the length of the fixed text, so the builder needs no resizing.
                throw NullPointerException(StringBuilder(24 + str.length).append("null key in entry: null=").append(str).toString())
            }

            if (value == null) {
                val str = key.toString()
                // 26 covers "null value in entry: " (21) plus "=null" (5).
                throw NullPointerException(
                    StringBuilder(26 + str.length).append("null value in entry: ").append(str).append("=null").toString()
                )
            }
        }

        /**
         * Ensures that the given value is not negative.
         *
         * @param index the value to be checked.
         * @param varName the variable name to be used in the exception.
         * @throws IllegalArgumentException if {@code index < 0}.
         */
        @JvmStatic
        fun checkNonNegative(index: Int, varName: String) {
            // Zero passes. 40 covers the 29-character fixed text plus up to 11 characters for
            // "-2147483648".
            if (index < 0) {
                throw IllegalArgumentException(
                    StringBuilder(40 + varName.length).append(varName).append(" cannot be negative but was: ").append(index).toString()
                )
            }
        }

        /**
         * A null receiver is a no-op. With no thrown, a close failure propagates. Otherwise it is
         * attached to thrown and not rethrown.
         */
        @JvmStatic
        fun Closeable?.closeWithSuppression(thrown: Throwable?) {
            if (this == null) {
                return  // Nothing to close.
            }

            if (thrown == null) {
                this.close() // No exception to preserve.
                return
            }

            try {
                this.close()
            } catch (e: Throwable) {
                thrown.addSuppressed(e)
            }
        }

        /**
         * A resource id is tried first; resId 0 means the attribute holds no resource reference.
         * Otherwise attributes.t decides.
         */
        @JvmStatic
        fun resolveColorStateListAttr(
            context: Context,
            attributes: D0.c_2,
            index: Int
        ): ColorStateList? {
            // Throws ClassCastException if attributes.q is not a TypedArray.
            val typedArray: TypedArray = attributes.q as TypedArray

            if (typedArray.hasValue(index)) {
                val resId = typedArray.getResourceId(index, 0)
                if (resId != 0) {
                    val value = V3.l_2.r(context, resId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return attributes.t(index)
        }

        @JvmStatic
        fun resolveColorStateList(context: Context, typedArray: TypedArray, index: Int): ColorStateList? {
            if (typedArray.hasValue(index)) {
                val resId = typedArray.getResourceId(index, 0)
                if (resId != 0) {
                    val value = V3.l_2.r(context, resId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return typedArray.getColorStateList(index)
        }

        /**
         * Gets the current distance that the edge effect's overscroll effect extends into the view.
         *
         * @return The distance the that overscroll effect extends into the view or 0
         * if that distance can't be determined on this API version.
         */
        @JvmStatic
        fun getEdgeDistance(edgeEffect: EdgeEffect): Float {
            // Below API 31 the distance is reported as 0.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                T.c_2.b(edgeEffect)
            } else {
                0f
            }
        }

        @JvmStatic
        fun resolveDrawable(context: Context, typedArray: TypedArray, index: Int): Drawable? {
            if (typedArray.hasValue(index)) {
                val resId = typedArray.getResourceId(index, 0)
                if (resId != 0) {
                    val value = Z1_2.l(context, resId)
                    if (value != null) {
                        return value
                    }
                }
            }
            return typedArray.getDrawable(index)
        }

        @JvmStatic
        fun isFontScaleLarge(context: Context): Boolean {
            val fontScale = context.getResources().getConfiguration().fontScale
            // Inclusive: 1.3 counts as large, 1.15 does not.
            return fontScale >= 1.3f
        }

        /**
         * Only "%s" is replaced: ("a %s b %s", 1) gives "a 1 b %s", ("x %s", 1, 2, 3) gives "x 1
         * [2, 3]". The args array itself is overwritten.
         */
        @JvmStatic
        fun formatMessage(template: String, vararg args: Any?): String {
            // The arguments are replaced in place by their string form.
            @Suppress("UNCHECKED_CAST")
            val newArgs = args as Array<Any?>

            for (i in newArgs.indices) {
                val arg = newArgs[i]
                newArgs[i] = when (arg) {
                    null -> "null"
                    else -> try {
                        arg.toString()
                    } catch (e: java.lang.Exception) {
                        // Default toString() behavior - see Object.toString().
                        val objectToString = arg.javaClass.name + '@'.toString() + Integer.toHexString(System.identityHashCode(arg))
                        Logger.getLogger("com.google.common.base.Strings").log(
                            Level.WARNING, "Exception during lenientFormat for $objectToString", e
                        )
                        "<$objectToString threw ${e.javaClass.name}>"
                    }
                }
            }

            // Build the string.
            val builder = StringBuilder(template.length + 16 * newArgs.size)
            var templateStart = 0
            var i = 0
            while (i < newArgs.size) {
                val placeholderStart: Int = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(newArgs[i++])
                // Skip the two characters of "%s".
                templateStart = placeholderStart + 2
            }
            builder.append(template, templateStart, template.length)

            // Append extra args as '[c1, c2, c3]'.
            if (i < newArgs.size) {
                builder.append(" [")
                builder.append(newArgs[i++])
                while (i < newArgs.size) {
                    builder.append(", ")
                    builder.append(newArgs[i++])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        @JvmStatic
        fun onEdgePull(edgeEffect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
            // The return value is the distance consumed by the pull.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                T.c_2.c(edgeEffect, deltaDistance, displacement)
            } else {
                T.b_2.a(edgeEffect, deltaDistance, displacement)
                deltaDistance // Assume the entire delta was consumed
            }
        }

        @JvmStatic
        fun applyTint(drawable: Drawable, tint: Int) {
            drawable.setTint(tint)
        }

        @JvmStatic
        fun resolveResourceIdFromAttr(context: Context, attr: Int): Int {
            // The attribute is read from the Animation_Activity style; -1 is returned when it
            // holds no resource.
            val typedArray: TypedArray = context.obtainStyledAttributes(
                android.R.style.Animation_Activity,
                intArrayOf(attr)
            )
            val value = typedArray.getResourceId(0, -1)
            // The value is read before recycle, since the array must not be used after it.
            typedArray.recycle()
            return value
        }

        /**
         * @param field the zigzag-encoded value to decode
         * @return the decoded value.
         */
        @JvmStatic
        fun decodeZigZag(field: Long): Long {
            // ushr keeps the sign bit from spreading; -(field and 1) is 0 or all ones. 0→0, 1→-1,
            // 2→1, 3→-2, 4→2.
            return field.ushr(1) xor -(field and 1L)
        }

        /**
         * Stays true after a failed lookup, keeping viewFlagsField null.
         */
        @JvmField
        var viewFlagsFetched = false

        @JvmField
        var viewFlagsField: Field? = null

        @JvmField
        var alphaPropertyUsable = true
    }

}
