/*
 * Feeds a pager its pages from a list of fragments and its tab titles from a parallel list of
 * string resource ids, both looked up by page position. The page count comes from the fragment
 * list alone, so the title list needs at least as many entries or getPageTitle fails with an index
 * error. updateItems replaces both lists together and then asks the pager to refresh.
 */
package com.lanmevik.compexcoach.screens.objectiveCategories;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ObjectiveCategoriesPagerAdapter extends FragmentPagerAdapter {
   private final Context context;
   private List<Integer> titleResIds;
   private List<? extends Fragment> fragments;

   public ObjectiveCategoriesPagerAdapter(Context context, FragmentManager fm, List<Integer> titleResIds, List<? extends Fragment> fragments) {
      super(fm);
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(fm, "fm");
      Intrinsics.checkParameterIsNotNull(titleResIds, "titleResIds");
      Intrinsics.checkParameterIsNotNull(fragments, "fragments");
      this.context = context;
      this.titleResIds = titleResIds;
      this.fragments = fragments;
   }

   // fragment shown at the given page
   @Override
   public Fragment getItem(int position) {
      return this.fragments.get(position);
   }

   // number of pages
   @Override
   public int getCount() {
      return this.fragments.size();
   }

   // title of the given page
   @Override
   public CharSequence getPageTitle(int position) {
      // The stored id is resolved through the context's resources, so with titleResIds holding two
      // ids, position 1 yields the text of the second.
      return this.context.getResources().getString(this.titleResIds.get(position).intValue());
   }

   public final void updateItems(List<Integer> titlesResourcesIds, List<? extends Fragment> fragmentsList) {
      Intrinsics.checkParameterIsNotNull(titlesResourcesIds, "titlesResourcesIds");
      Intrinsics.checkParameterIsNotNull(fragmentsList, "fragmentsList");
      this.titleResIds = titlesResourcesIds;
      this.fragments = fragmentsList;
      // refresh the pager with the new pages
      this.notifyDataSetChanged();
   }
}
