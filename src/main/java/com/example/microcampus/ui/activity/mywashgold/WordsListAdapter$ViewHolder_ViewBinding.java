/*
 * Fills the four view fields of a WordsListAdapter.ViewHolder by id from one list-item view: the
 * avatar image plus the name, time and text labels. unbind clears them again. No click listeners
 * are attached here, so unbind only nulls the fields.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class WordsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WordsListAdapter.ViewHolder target;

  public WordsListAdapter$ViewHolder_ViewBinding(WordsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and type-checked. An id missing from the item layout, or a view of
    // another type, throws during binding instead of showing up later as a null field.
    target.ivWordsListItemHead = Utils.findRequiredViewAsType(source, R.id.iv_words_list_item_head, "field 'ivWordsListItemHead'", RoundedImageView.class);
    target.tvWordsListItemName = Utils.findRequiredViewAsType(source, R.id.tv_words_list_item_name, "field 'tvWordsListItemName'", TextView.class);
    target.tvWordsListItemTime = Utils.findRequiredViewAsType(source, R.id.tv_words_list_item_time, "field 'tvWordsListItemTime'", TextView.class);
    target.tvWordsListItemTxt = Utils.findRequiredViewAsType(source, R.id.tv_words_list_item_txt, "field 'tvWordsListItemTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    WordsListAdapter.ViewHolder target = this.target;
    // unbind can run only once, and the nulled target records that it has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWordsListItemHead = null;
    target.tvWordsListItemName = null;
    target.tvWordsListItemTime = null;
    target.tvWordsListItemTxt = null;
  }
}
