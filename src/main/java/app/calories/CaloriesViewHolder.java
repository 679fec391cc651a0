/*
 * Holds a row binding whose root is the item view, so onBindViewHolder can set the row's text
 * views directly.
 */
package app.calories;

import androidx.annotation.NonNull;

import bindings.CaloriesBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class CaloriesViewHolder extends RecyclerView.ViewHolder {

  public final CaloriesBinding binding;

  public CaloriesViewHolder(@NonNull CaloriesBinding binding) {
    super(binding.getRoot());
    this.binding = binding;
  }
}
