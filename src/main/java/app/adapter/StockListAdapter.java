/*
 * Lists lot stock search results. Each bind puts the AdvancedSearchLotStock at that position into
 * the row's LotStockItemBinding, sets bit 1 of its dirtyFlags and attaches a RowClickListener of
 * kind 1.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.LotStockItemBinding;
import app.listener.ItemClickCallback;

import fr.fendato.arrachage.data.entities.AdvancedSearchLotStock;

import java.util.ArrayList;

import v0.D_2;
import v0.c0_2;

import v3.h;

import W.b_2;

public final class StockListAdapter extends D_2 {
    public ItemClickCallback listener;
    /**
     * Binding casts each entry to AdvancedSearchLotStock, so any other element type fails at bind
     * time.
     */
    public final ArrayList stocks = new ArrayList();

    @Override
    public final int a() {
        return this.stocks.size();
    }

    @Override
    public final void d(c0_2 viewHolder, int i) {
        StockViewHolder stockViewHolder = (StockViewHolder) viewHolder;
        Object stock = this.stocks.get(i);
        h.d(stock, "get(...)");
        AdvancedSearchLotStock advancedSearchLotStock = (AdvancedSearchLotStock) stock;
        LotStockItemBinding lotStockItemBinding = stockViewHolder.binding;
        lotStockItemBinding.lotStock = advancedSearchLotStock;
        // dirtyFlags is changed only while holding the binding's own monitor.
        synchronized (lotStockItemBinding) {
            lotStockItemBinding.dirtyFlags |= 1L;
        }
        lotStockItemBinding.h();
        lotStockItemBinding.B();
        stockViewHolder.a.setOnClickListener(new RowClickListener(this, i, 1));
    }

    @Override
    public final c0_2 e(ViewGroup viewGroup) {
        h.e(viewGroup, "parent");
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        int defaultId = LotStockItemBinding.DEFAULT_ID;
        // The row binding is inflated against the parent from a layout given by resource number,
        // and must not be null.
        LotStockItemBinding lotStockItemBinding = (LotStockItemBinding) b_2.a(2131492928, from, viewGroup);
        h.d(lotStockItemBinding, "inflate(...)");
        return new StockViewHolder(lotStockItemBinding);
    }
}
