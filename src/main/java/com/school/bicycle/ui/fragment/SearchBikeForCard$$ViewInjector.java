/*
 * Binds the search EditText and the result RecyclerView of SearchBikeForCard by id, and reset
 * nulls both again.
 */
package com.school.bicycle.ui.fragment;

import butterknife.ButterKnife;

import com.school.bicycle.R;

// Generated code from Butter Knife. Do not modify!
public class SearchBikeForCard$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the quoted field description if
   * the id is absent from the view tree.
   */
  public static void inject(ButterKnife.Finder finder, final com.school.bicycle.ui.fragment.SearchBikeForCard target, Object source) {
    target.etSearchcard = (android.widget.EditText) finder.findRequiredView(source, R.id.et_searchcard, "field 'etSearchcard'");
    target.rvCardsearch = (androidx.recyclerview.widget.RecyclerView) finder.findRequiredView(source, R.id.rv_cardsearch, "field 'rvCardsearch'");
  }

  public static void reset(com.school.bicycle.ui.fragment.SearchBikeForCard target) {
    target.etSearchcard = null;
    target.rvCardsearch = null;
  }
}
