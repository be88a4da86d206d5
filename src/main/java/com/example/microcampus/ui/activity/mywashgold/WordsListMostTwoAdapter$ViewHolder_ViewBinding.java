/*
 * Fills the avatar, name, time and text fields of a WordsListMostTwoAdapter.ViewHolder by id from
 * one list-item view, and clears them on unbind. The ids match those of WordsListAdapter because
 * both adapters inflate the same item layout.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class WordsListMostTwoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WordsListMostTwoAdapter.ViewHolder target;

  public WordsListMostTwoAdapter$ViewHolder_ViewBinding(WordsListMostTwoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and checked against the field's type. A missing id or a mismatched
    // view class throws here, at bind time.
    target.ivWordsListItemHead = Utils.findRequiredViewAsType(source, R.id.iv_words_list_item_head, "field 'ivWordsListItemHead'", RoundedImageView.class);
    target.tvWordsListItemName = Utils.findRequiredViewAsType(source, R.id.tv_words_list_item_name, "field 'tvWordsListItemName'", TextView.class);
    target.tvWordsListItemTime = Utils.findRequiredViewAsType(source, R.id.tv_words_list_item_time, "field 'tvWordsListItemTime'", TextView.class);
    target.tvWordsListItemTxt = Utils.findRequiredViewAsType(source, R.id.tv_words_list_item_txt, "field 'tvWordsListItemTxt'", TextView.class);
  }

  @Override
  public void unbind() {
    WordsListMostTwoAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivWordsListItemHead = null;
    target.tvWordsListItemName = null;
    target.tvWordsListItemTime = null;
    target.tvWordsListItemTxt = null;
  }
}
