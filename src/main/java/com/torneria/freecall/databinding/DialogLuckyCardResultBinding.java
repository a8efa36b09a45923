/*
 * Binds the layout resource dialog_lucky_card_result. inflate builds the tree and passes its root
 * to bind. bind finds four views by id and stores them with the LinearLayout root: an ImageView, a
 * LuckyCardView and two TextViews. Every field is final and set only through bind. Any missing
 * view makes bind throw a NullPointerException that names the first one absent in lookup order.
 */
package com.torneria.freecall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torneria.freecall.R;
import com.torneria.freecall.luckycard.widget.LuckyCardView;

public final class DialogLuckyCardResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other fields, this one is found by bind under the root and is never reassigned
   * afterwards.
   */
  @NonNull
  public final ImageView ivLuckyCardDialogFlash;

  @NonNull
  public final LuckyCardView lvLuckyCardDialogCard;

  @NonNull
  public final TextView tvLuckyCardDialogCredit;

  @NonNull
  public final TextView tvLuckyCardDialogGet;

  private DialogLuckyCardResultBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivLuckyCardDialogFlash, @NonNull LuckyCardView lvLuckyCardDialogCard,
      @NonNull TextView tvLuckyCardDialogCredit, @NonNull TextView tvLuckyCardDialogGet) {
    this.rootView = rootView;
    this.ivLuckyCardDialogFlash = ivLuckyCardDialogFlash;
    this.lvLuckyCardDialogCard = lvLuckyCardDialogCard;
    this.tvLuckyCardDialogCredit = tvLuckyCardDialogCredit;
    this.tvLuckyCardDialogGet = tvLuckyCardDialogGet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyCardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds manually when asked. The parent only informs layout
    // params at this point. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_lucky_card_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws after an add, the root is left inside parent.
    return bind(root);
  }

  @NonNull
  public static DialogLuckyCardResultBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run flash, card, credit, then get. For example, if only the credit and get views are
    // missing, id holds tv_lucky_card_dialog_credit when control reaches the throw.
    missingId: {
      id = R.id.iv_lucky_card_dialog_flash;
      ImageView ivLuckyCardDialogFlash = rootView.findViewById(id);
      if (ivLuckyCardDialogFlash == null) {
        break missingId;
      }

      id = R.id.lv_lucky_card_dialog_card;
      LuckyCardView lvLuckyCardDialogCard = rootView.findViewById(id);
      if (lvLuckyCardDialogCard == null) {
        break missingId;
      }

      id = R.id.tv_lucky_card_dialog_credit;
      TextView tvLuckyCardDialogCredit = rootView.findViewById(id);
      if (tvLuckyCardDialogCredit == null) {
        break missingId;
      }

      id = R.id.tv_lucky_card_dialog_get;
      TextView tvLuckyCardDialogGet = rootView.findViewById(id);
      if (tvLuckyCardDialogGet == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout. Any other root throws ClassCastException
      // here.
      return new DialogLuckyCardResultBinding((LinearLayout) rootView, ivLuckyCardDialogFlash,
          lvLuckyCardDialogCard, tvLuckyCardDialogCredit, tvLuckyCardDialogGet);
    }
    // Produces a name such as com.torneria.freecall:id/lv_lucky_card_dialog_card for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
