package app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import fr.fendato.arrachage.R;

import v0.c0_2;

import v3.h;

public final class ListItemViewHolder extends c0_2 {
    public final View dividerView;
    public final ImageView iconView;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Views are looked up once per holder. The layout must contain all four ids, with title and
     * subtitle as TextView and the icon as ImageView.
     */
    public ListItemViewHolder(View view) {
        super(view);
        View titleView = view.findViewById(R.id.title);
        h.d(titleView, "findViewById(...)");
        this.titleText = (TextView) titleView;
        View subtitleView = view.findViewById(R.id.subtitle);
        h.d(subtitleView, "findViewById(...)");
        this.subtitleText = (TextView) subtitleView;
        View imageView = view.findViewById(2131296531);
        h.d(imageView, "findViewById(...)");
        this.iconView = (ImageView) imageView;
        View divider = view.findViewById(R.id.divider);
        h.d(divider, "findViewById(...)");
        this.dividerView = divider;
    }
}
