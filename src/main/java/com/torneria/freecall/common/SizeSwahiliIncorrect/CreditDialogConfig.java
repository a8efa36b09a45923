/*
 * Mutable settings for a credit dialog: type, current credit, display strings, share, double, tips
 * and get-all toggles, and dismiss and button listeners. Most setters return this so calls chain,
 * but LinesNotifyPerformed and SlashTextureCombining return void and end a chain. Until set,
 * numbers read 0, strings and listeners null, and flags false, so readers must handle those
 * defaults.
 */
package com.torneria.freecall.common.SizeSwahiliIncorrect;

import android.content.DialogInterface;
import android.view.View;

public class CreditDialogConfig {
    /**
     * No initializer, so it reads 0 until NilLongerReturned sets it.
     */
    private int type;
    private int currentCredit = 0;
    private String creditStr = null;
    private String creditDesc = null;
    private String creditBtnDesc = null;
    private String showTipsStr = null;
    private boolean canShowShare = false;
    private boolean canShowDouble = false;
    /**
     * Both listeners stay null unless set, and their getters then return null.
     */
    private DialogInterface.OnDismissListener onDismissListener = null;
    private View.OnClickListener btnOnClickListener = null;
    private boolean canShowTips = false;

    private boolean canGetAllCredits = false;

    /**
     * Returns the listener set by ClearColorsDetermine, or null.
     */
    public DialogInterface.OnDismissListener AnonWeeklyNeighbour() {
        return onDismissListener;
    }

    public CreditDialogConfig CheckFastestRearrange(String showTipsStr) {
        this.showTipsStr = showTipsStr;
        return this;
    }

    /**
     * Reports canShowShare as set by IdiomFunnelParameters.
     */
    public boolean ChewaSymbolsDependency() {
        return canShowShare;
    }

    public CreditDialogConfig ClearColorsDetermine(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public String getCreditStr() {
        return creditStr;
    }

    public int getType() {
        return type;
    }

    public CreditDialogConfig IdiomFunnelParameters(boolean canShowShare) {
        this.canShowShare = canShowShare;
        return this;
    }

    public CreditDialogConfig InterTimersBleeding(boolean canShowDouble) {
        this.canShowDouble = canShowDouble;
        return this;
    }

    public View.OnClickListener getBtnOnClickListener() {
        return btnOnClickListener;
    }

    public boolean isCanShowDouble() {
        return canShowDouble;
    }

    /**
     * Returns void, so it cannot be chained like the other setters.
     */
    public void LinesNotifyPerformed(boolean getAllCredits) {
        this.canGetAllCredits = getAllCredits;
    }

    public boolean isCanGetAllCredits() {
        return canGetAllCredits;
    }

    public String getCreditDesc() {
        return creditDesc;
    }

    public CreditDialogConfig NilLongerReturned(int type) {
        this.type = type;
        return this;
    }

    public boolean isCanShowTips() {
        return canShowTips;
    }

    public String getCreditBtnDesc() {
        return creditBtnDesc;
    }

    public int getCurrentCredit() {
        return currentCredit;
    }

    public CreditDialogConfig SkinTraitsChromaticity(View.OnClickListener btnOnClickListener) {
        this.btnOnClickListener = btnOnClickListener;
        return this;
    }

    public String getShowTipsStr() {
        return showTipsStr;
    }

    /**
     * Also returns void; call it after a chain ends.
     */
    public void SlashTextureCombining(boolean canShowTips) {
        this.canShowTips = canShowTips;
    }

    public CreditDialogConfig SugarLevelsAggregate(String creditStr) {
        this.creditStr = creditStr;
        return this;
    }

    public CreditDialogConfig ThemeGatewayGaussian(String creditDesc) {
        this.creditDesc = creditDesc;
        return this;
    }

    public CreditDialogConfig ThenCiphersStretching(int currentCredit) {
        this.currentCredit = currentCredit;
        return this;
    }

    public CreditDialogConfig YardsWrittenOverhang(String creditBtnDesc) {
        this.creditBtnDesc = creditBtnDesc;
        return this;
    }
}
