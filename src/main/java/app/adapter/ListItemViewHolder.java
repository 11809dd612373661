/*
 * Caches a list row's title, subtitle, icon and divider views once, when the holder is built, so
 * binding code reads fields instead of searching the row each time.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fr.fendato.arrachage.R;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ListItemViewHolder extends RecyclerView.ViewHolder {
    public final View dividerView;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;

    public ListItemViewHolder(View view) {
        super(view);
        View titleView = view.findViewById(R.id.title);
        // checkNotNullExpressionValue throws if findViewById found nothing, so a layout without
        // one of these ids fails while the holder is built rather than on first bind; the cast
        // after it fails if the view has another type.
        Intrinsics.checkNotNullExpressionValue(titleView, "findViewById(...)");
        this.titleText = (TextView) titleView;
        View subtitleView = view.findViewById(R.id.subtitle);
        Intrinsics.checkNotNullExpressionValue(subtitleView, "findViewById(...)");
        this.subtitleText = (TextView) subtitleView;
        View imageView = view.findViewById(R.id.item_icon);
        Intrinsics.checkNotNullExpressionValue(imageView, "findViewById(...)");
        this.iconView = (ImageView) imageView;
        View divider = view.findViewById(R.id.divider);
        Intrinsics.checkNotNullExpressionValue(divider, "findViewById(...)");
        this.dividerView = divider;
    }
}
