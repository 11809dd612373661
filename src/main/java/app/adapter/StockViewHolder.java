/*
 * Keeps each lot stock row's LotStockItemBinding so StockListAdapter can set that row's stock on
 * every bind.
 */
package app.adapter;

import app.binding.LotStockItemBinding;

import v0.c0_2;

public final class StockViewHolder extends c0_2 {
    public final LotStockItemBinding binding;

    public StockViewHolder(LotStockItemBinding lotStockItemBinding) {
        super(lotStockItemBinding.e);
        this.binding = lotStockItemBinding;
    }
}
