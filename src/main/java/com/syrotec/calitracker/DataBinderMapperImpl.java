/*
 * Supplies the data-binding mapper for this package and returns the base adapters mapper as its
 * only dependency, so those bindings are collected as well.
 */
package com.syrotec.calitracker;

import app.binding.MapperBase;

import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends MapperBase {
   static {
      new SparseIntArray(0);
   }

   @Override
   public final List collectDependencies() {
      ArrayList mappers = new ArrayList<>(1);
      mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
      return mappers;
   }
}
