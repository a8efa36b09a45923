/*
 * Fills a card view and a credit text from the CardState given to the constructor, and closes on
 * "get". Any dismissal, by the button or otherwise, is then forwarded to the listener, after the
 * base handling.
 */
package com.torneria.freecall.luckycard.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.BaseInitDialogFragment;
import com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager;
import com.torneria.freecall.luckycard.widget.CardState;
import com.torneria.freecall.luckycard.widget.LuckyCardView;

/**
 * 幸运卡片结果对话框: shows the card the user picked and the credits it won; closing it tells the
 * listener, which resets the board.
 */
public class LuckyCardResultDialogFragment extends BaseInitDialogFragment {
    /**
     * When this is null (no-argument constructor or a recreated fragment), the card and the text
     * keep whatever the layout gives them.
     */
    private final CardState cardState;
    private final DialogInterface.OnDismissListener dismissListener;

    public LuckyCardResultDialogFragment() {
        this(null, null);
    }

    public LuckyCardResultDialogFragment(CardState cardState, DialogInterface.OnDismissListener dismissListener) {
        this.cardState = cardState;
        this.dismissListener = dismissListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_lucky_card_result;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (getView() == null) return;
        LuckyCardView card = getView().findViewById(R.id.lv_lucky_card_dialog_card);
        TextView creditText = getView().findViewById(R.id.tv_lucky_card_dialog_credit);
        if (cardState != null) {
            // The background, the credit with its colour, and the text all come from this one
            // state, so the dialog matches the card that was picked.
            card.setBg(cardState.getBgRes());
            card.setCredit(cardState.getCredit(), cardState.getColorRes());
            // The text is the formatted form of the same credit value that the card view shows.
            creditText.setText(CreditDialogManager.PickSpecialBaselines(cardState.getCredit()));
        }
        getView().findViewById(R.id.tv_lucky_card_dialog_get).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The base handling runs before the listener, so the listener sees a dialog that is
        // already dismissed.
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
    }
}
