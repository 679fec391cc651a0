package app.calories;

import androidx.annotation.NonNull;

import itembinding.CaloriesBinding;

import recycler.ItemViewHolder;

/**
 * Keeps the row's binding so the adapter can set its texts without looking up views.
 */
public final class CaloriesViewHolder extends ItemViewHolder {

  public final CaloriesBinding binding;

  public CaloriesViewHolder(@NonNull CaloriesBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
