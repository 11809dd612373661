package app.checklist;

import android.widget.CheckBox;
import android.widget.ImageView;

import fr.fendato.arrachage.R;

public final class ViewFinder2 implements kotlin.jvm.functions.Function0<Object>
{
	public final int kind;
	public final SortItemViewHolder holder;
	public ViewFinder2(SortItemViewHolder holder, int kind)
	{
		this.kind = kind;
		this.holder = holder;
	}

	@Override
	public final Object invoke()
	{
		// Kind 0 finds the column check box, kind 1 the imvSort image, and any other kind the
		// ascending/descending image, all in holder.itemView.
		switch (kind)
		{
			case 0:
				return (CheckBox) holder.itemView.findViewById(R.id.chbColumnName);
			case 1:
				return (ImageView) holder.itemView.findViewById(R.id.imvSort);
			default:
				return (ImageView) holder.itemView.findViewById(R.id.imvSortAscDsc);
		}
	}
}
