/*
 * Debounced click listener for EditActivity: doClick calls the activity's onViewClicked with the
 * view that was clicked, and the constructor only stores the binding and activity.
 */
package com.sg.mivonex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditActivityFiltersClickListener extends DebouncingOnClickListener {
  final EditActivity_ViewBinding binding;
  final EditActivity activity;
  EditActivityFiltersClickListener(EditActivity_ViewBinding binding, EditActivity act) {
    this.binding = binding;
    this.activity = act;
  }
  @Override
  public void doClick(View view) {
    activity.onViewClicked(view);
  }
}
