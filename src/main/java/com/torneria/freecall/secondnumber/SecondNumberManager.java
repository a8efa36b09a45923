/*
 * Sends the second-number network requests and passes each response to the listeners registered
 * for that response type. Each request method builds a URL from ApiConstants.HOST and a fixed path
 * and posts a request body through RequestManager. On completion it calls the matching notify
 * method, which hands the task result, wrapped in a one-element array, to every registered
 * MultiResultListener. Each listener list is created on its first add and lives on the one shared
 * instance, so it keeps its listeners until they are removed. Renewal and credit purchase record
 * the spent credit before notifying. A separate VisibilityListener list is served only by
 * dispatchVisibility.
 */
package com.torneria.freecall.secondnumber;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.secondnumber.bean.request.BuySecNumRequest;
import com.torneria.freecall.secondnumber.bean.request.GetAvailableNumListRequest;
import com.torneria.freecall.secondnumber.bean.request.RenewalPriceRequest;
import com.torneria.freecall.secondnumber.bean.response.RenewalPriceBean;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.network.BaseRequest;

import java.util.ArrayList;
import java.util.List;

public class SecondNumberManager {
    /**
     * The holder class is loaded only on the first call, and the JVM's class initialisation
     * guarantees that exactly one instance is created even if several threads race here.
     */
    public static SecondNumberManager getInstance() {
        return SecondNumberManager.SingletonHolder.INSTANCE;
    }

    /**
     * Each of these five lists stays null until its add method first runs, and every notify and
     * remove method treats null as having no listeners.
     */
    private List<com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.AllowCountryBean>> countryListeners;
    private List<com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse>> buyListeners;
    private List<com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.OwnNumbersResponse>> ownListeners;
    private List<com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.response.BuySecNumInfoResponse>> availableListeners;
    private List<com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<RenewalPriceBean>> priceListeners;

    private static final String PURCHASE_ORDER_KEY = "sp_key_purchase_purchase_order";

    /**
     * Only task.getResult() is passed on, not the success flag, so on a failed request listeners
     * receive whatever getResult gives for that task.
     */
    private void notifyBuyListeners(@NonNull final Task<com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse> task) {
        List<com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse>> listeners = this.buyListeners;
        if (listeners == null) {
            return;
        }

        // The loop walks the live ArrayList, so a listener must not add or remove buy listeners
        // from inside this callback.
        for (com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse> req : listeners) {
            req.KiloTaggingCoalescing(new com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse[]{task.getResult()});
        }
    }

    /**
     * Uses the same delivery as notifyBuyListeners, for the available-number results.
     */
    private void notifyAvailableListeners(@NonNull final Task<com.torneria.freecall.secondnumber.bean.response.BuySecNumInfoResponse> task) {
        List<com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.response.BuySecNumInfoResponse>> listeners = this.availableListeners;
        if (listeners == null) {
            return;
        }

        for (com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.response.BuySecNumInfoResponse> req : listeners) {
            req.KiloTaggingCoalescing(new com.torneria.freecall.secondnumber.bean.response.BuySecNumInfoResponse[]{task.getResult()});
        }
    }

    /**
     * Uses the same delivery as notifyBuyListeners, for the allowed-country results.
     */
    private void notifyCountryListeners(@NonNull final Task<com.torneria.freecall.secondnumber.bean.AllowCountryBean> task) {
        List<com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.AllowCountryBean>> listeners = this.countryListeners;
        if (listeners == null) {
            return;
        }

        for (com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.AllowCountryBean> req : listeners) {
            req.KiloTaggingCoalescing(new com.torneria.freecall.secondnumber.bean.AllowCountryBean[]{task.getResult()});
        }
    }

    /**
     * Uses the same delivery as notifyBuyListeners, for own-number results; requestOwnNumbers
     * calls it only on success.
     */
    private void notifyOwnListeners(@NonNull final Task<com.torneria.freecall.secondnumber.bean.OwnNumbersResponse> task) {
        List<com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.OwnNumbersResponse>> listeners = this.ownListeners;
        if (listeners == null) {
            return;
        }

        for (com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.OwnNumbersResponse> req : listeners) {
            req.KiloTaggingCoalescing(new com.torneria.freecall.secondnumber.bean.OwnNumbersResponse[]{task.getResult()});
        }
    }

    /**
     * Uses the same delivery as notifyBuyListeners, for renewal price results.
     */
    private void notifyPriceListeners(@NonNull final Task<RenewalPriceBean> task) {
        List<com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<RenewalPriceBean>> listeners = this.priceListeners;
        if (listeners == null) {
            return;
        }

        for (com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<RenewalPriceBean> req : listeners) {
            req.KiloTaggingCoalescing(new RenewalPriceBean[]{task.getResult()});
        }
    }

    /**
     * Posts an empty BaseRequest to number/available_country and parses the reply as
     * AllowCountryBean.
     */
    public void requestAvailableCountries(@NonNull final Context context) {
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder
            .buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST, "number/available_country"), new BaseRequest(),
            com.torneria.freecall.secondnumber.bean.AllowCountryBean.class,
            new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.secondnumber.bean.AllowCountryBean>() {

            @Override
            public void onTask(@NonNull Task<com.torneria.freecall.secondnumber.bean.AllowCountryBean> task) {
                // Unlike requestOwnNumbers, there is no success check here, so country listeners
                // are also called when the request fails.
                notifyCountryListeners(task);
            }
        });
    }

    /**
     * Context may be null here, unlike in the other request methods.
     */
    public void requestOwnNumbers(@Nullable final Context context) {

        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder
            .buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST, "number/own"), new BaseRequest(),
            com.torneria.freecall.secondnumber.bean.OwnNumbersResponse.class,
            new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.secondnumber.bean.OwnNumbersResponse>() {

            @Override
            public void onTask(@NonNull Task<com.torneria.freecall.secondnumber.bean.OwnNumbersResponse> task) {
                // Failures and null results are dropped, so own-number listeners get no callback
                // at all when the request does not succeed.
                if (task.isSuccessful() && task.getResult() != null) {
                    notifyOwnListeners(task);
                }
            }
        });
    }

    public void requestAvailableNumbers(@NonNull final Context context, final String isoCountryCode) {
        // The ISO country code is sent as the region code to number/get_available_number.
        GetAvailableNumListRequest request = new GetAvailableNumListRequest();
        request.setRegionCode(isoCountryCode);
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder
            .buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST, "number/get_available_number"), request,
            com.torneria.freecall.secondnumber.bean.response.BuySecNumInfoResponse.class,
            new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.secondnumber.bean.response.BuySecNumInfoResponse>() {

            @Override
            public void onTask(@NonNull Task<com.torneria.freecall.secondnumber.bean.response.BuySecNumInfoResponse> task) {
                // Called on every completion, successful or not.
                notifyAvailableListeners(task);
            }
        });
    }

    public void requestRenewalPrice(@NonNull final Context context, String phoneNumber) {
        // Only the phone number is sent; the price reply goes to price listeners whatever the
        // outcome.
        RenewalPriceRequest request = new RenewalPriceRequest();
        request.setPhoneNumber(phoneNumber);

        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder
            .buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST, "number/renewal_price"), request, RenewalPriceBean.class,
            new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<RenewalPriceBean>() {

            @Override
            public void onTask(@NonNull Task<RenewalPriceBean> task) {
                notifyPriceListeners(task);
            }
        });
    }

    /**
     * Sends the phone number and buyName to number/renewal; the body, the response type and the
     * handling match buyNumberCredit, and only the path differs.
     */
    public void requestRenewal(@NonNull final Context context, String phoneNumber,
        String buyName) {
        BuySecNumRequest request = new BuySecNumRequest();
        request.setBuyName(buyName);
        request.setPhoneNumber(phoneNumber);

        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder
            .buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST, "number/renewal"), request,
            com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse.class,
            new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse>() {

                @Override
                public void onTask(@NonNull Task<com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse> task) {
                    // Record the returned order before notifying listeners
                    if (task.isSuccessful() && task.getResult() != null) {
                        // The recorded value is the response's spent credit, passed to
                        // SugarLevelsAggregate on the instance from WonUndoneApproximation, and
                        // only for a successful, non-null result.
                        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                            .SugarLevelsAggregate(task.getResult().getSpentCredit());
                    }
                    // Buy listeners are notified whether or not the request succeeded, so they
                    // must check the result themselves.
                    notifyBuyListeners(task);
                }
            });
    }

    /**
     * Posts to number/buy_credit and shares the buy listener list with requestRenewal, so a
     * listener cannot tell from the callback which of the two calls produced a result.
     */
    public void buyNumberCredit(@NonNull final Context context, String phoneNumber, String buyName) {

        BuySecNumRequest request = new BuySecNumRequest();
        request.setBuyName(buyName);
        request.setPhoneNumber(phoneNumber);
        com.bribeza.base.network.RequestManager.PickSpecialBaselines().ChewaSymbolsDependency(com.torneria.freecall.common.SkinTraitsChromaticity.UrlBuilder
            .buildUrl(com.torneria.freecall.common.DestGatherRecovery.ApiConstants.HOST, "number/buy_credit"), request,
            com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse.class,
            new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse>() {

                @Override
                public void onTask(@NonNull Task<com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse> task) {
                    // Record the returned order before notifying listeners
                    if (task.isSuccessful() && task.getResult() != null) {
                        com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2.WonUndoneApproximation()
                            .SugarLevelsAggregate(task.getResult().getSpentCredit());
                    }
                    notifyBuyListeners(task);
                }
            });
    }

    /**
     * Duplicates are kept: adding the same listener twice makes it receive each result twice.
     */
    public void addAvailableNumberListener(com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.response.BuySecNumInfoResponse> listener) {
        if (availableListeners == null) {
            availableListeners = new ArrayList<>();
        }
        availableListeners.add(listener);
    }

    /**
     * Does nothing if no listener of this type was ever added; otherwise ArrayList.remove drops
     * only the first matching entry.
     */
    public void removeAvailableListener(com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.response.BuySecNumInfoResponse> listener) {
        if (availableListeners == null) {
            return;
        }
        availableListeners.remove(listener);
    }

    /**
     * Own-number listeners are called only on successful responses.
     */
    public void addOwnListener(com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.OwnNumbersResponse> listener) {
        if (ownListeners == null) {
            ownListeners = new ArrayList<>();
        }
        ownListeners.add(listener);
    }

    public void removeOwnListener(com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.OwnNumbersResponse> listener) {
        if (ownListeners == null) {
            return;
        }
        ownListeners.remove(listener);
    }

    /**
     * Country listeners are called on every completion, failures included.
     */
    public void addCountryListener(com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.AllowCountryBean> listener) {
        if (countryListeners == null) {
            countryListeners = new ArrayList<>();
        }
        countryListeners.add(listener);
    }

    public void removeCountryListener(com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.AllowCountryBean> listener) {
        if (countryListeners == null) {
            return;
        }
        countryListeners.remove(listener);
    }

    /**
     * Receives results from both requestRenewal and buyNumberCredit.
     */
    public void addBuyListener(com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse> listener) {
        if (buyListeners == null) {
            buyListeners = new ArrayList<>();
        }
        buyListeners.add(listener);
    }

    public void removeBuyListener(com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<com.torneria.freecall.secondnumber.bean.BuySecNumResultResponse> listener) {
        if (buyListeners == null) {
            return;
        }
        buyListeners.remove(listener);
    }

    /**
     * Receives every requestRenewalPrice completion.
     */
    public void addPriceListener(com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<RenewalPriceBean> listener) {
        if (priceListeners == null) {
            priceListeners = new ArrayList<>();
        }
        priceListeners.add(listener);
    }

    public void removePriceListener(com.bribeza.base.AnonWeeklyNeighbour.MultiResultListener<RenewalPriceBean> listener) {
        if (priceListeners == null) {
            return;
        }
        priceListeners.remove(listener);
    }

    private static class SingletonHolder {
        private static final SecondNumberManager INSTANCE = new SecondNumberManager();
    }

    /**
     * Callback for a change in whether a second number is present, driven only by
     * dispatchVisibility.
     */
    public interface VisibilityListener {
        void onVisibilityChanged(boolean hasSecondNumber);
    }

    private List<VisibilityListener> listeners;

    /**
     * Calls each visibility listener in the order it was added, synchronously on the caller's
     * thread; with no listener ever added it returns at once.
     */
    public void dispatchVisibility(boolean hasSecondNumber) {
        if (listeners == null) {
            return;
        }
        for (VisibilityListener listener : listeners) {
            listener.onVisibilityChanged(hasSecondNumber);
        }
    }

    /**
     * Like the other add methods, this list is created on first use and keeps duplicates.
     */
    public void addListener(VisibilityListener listener) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(listener);
    }

    public void removeListener(VisibilityListener listener) {
        if (listeners == null) {
            return;
        }
        listeners.remove(listener);
    }
}
