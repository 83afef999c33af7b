/*
 * Rx Consumer that writes each emitted value into one MutableLiveData, casting it according to the
 * kind fixed at construction. Kinds 2 to 5 carry Either results, such as those ActivationLoader
 * requests with kinds 2, 3 and 4. Kinds 26 and 27 unwrap an Optional into an Order or an Item. The
 * rest forward an Optional, List, User, Currency, Theme, Boolean or FidelityState as received.
 * setValue requires the main thread, so the source must be observed there first.
 */
package com.torvifen.fenlevia.self.commons.viewmodel;

import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.managment.entity.User;
import com.torvifen.fenlevia.bl.risto.entity.Order;
import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.menu.settings.entity.enumeration.Theme;

import util.either.Either;
import fidelity.FidelityState;
import com.google.common.base.Optional;

import java.util.List;
import io.reactivex.functions.Consumer;

public final class LiveDataValueConsumer implements Consumer {
    /**
     * Must match what the upstream emits: a mismatched cast throws ClassCastException inside
     * accept, and a null value passes straight through every plain cast.
     */
    public final int kind;
    /**
     * Shared with the code that created the consumer, which hands it to observers before any value
     * arrives.
     */
    public final androidx.lifecycle.MutableLiveData liveData;

    public LiveDataValueConsumer(androidx.lifecycle.MutableLiveData mutableLiveData, int i) {
        this.kind = i;
        this.liveData = mutableLiveData;
    }

    // The kind selects the value type forwarded to the LiveData
    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        androidx.lifecycle.MutableLiveData mutableLiveData = this.liveData;
        switch (i) {
            case 0:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 1:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 2:
                // Kinds 2 to 5 behave the same; ActivationLoader uses 3 for credentials, 2 for the
                // sales-point fetch and 4 for the license call.
                mutableLiveData.setValue((Either) obj);
                return;
            case 3:
                mutableLiveData.setValue((Either) obj);
                return;
            case 4:
                mutableLiveData.setValue((Either) obj);
                return;
            case 5:
                mutableLiveData.setValue((Either) obj);
                return;
            case 6:
                mutableLiveData.setValue((List) obj);
                return;
            case 7:
                // Kind 7 forwards a User, kinds 8 and 28 a Currency, and kind 9 a Theme, each with
                // no check beyond the cast.
                mutableLiveData.setValue((User) obj);
                return;
            case 8:
                mutableLiveData.setValue((Currency) obj);
                return;
            case 9:
                mutableLiveData.setValue((Theme) obj);
                return;
            case 10:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 11:
                mutableLiveData.setValue((Boolean) obj);
                return;
            case 12:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 13:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 14:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 15:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 16:
                mutableLiveData.setValue((List) obj);
                return;
            case 17:
                // Kind 17 forwards a FidelityState, the same type SetValueFunction publishes.
                mutableLiveData.setValue((FidelityState) obj);
                return;
            case 18:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 19:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 20:
                mutableLiveData.setValue((List) obj);
                return;
            case 21:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 22:
                mutableLiveData.setValue((List) obj);
                return;
            case 23:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 24:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 25:
                mutableLiveData.setValue((Optional) obj);
                return;
            case 26:
                // Kinds 26 and 27 unwrap a Optional and publish only when c() holds, so other
                // states leave the last published Order or Item untouched.
                Optional resource = (Optional) obj;
                if (resource.isPresent()) {
                    mutableLiveData.setValue((Order) resource.get());
                }
                return;
            case 27:
                // A null Optional makes isPresent throw NullPointerException, unlike the plain
                // casts above, which let null through.
                Optional resource2 = (Optional) obj;
                if (resource2.isPresent()) {
                    mutableLiveData.setValue((Item) resource2.get());
                }
                return;
            case 28:
                mutableLiveData.setValue((Currency) obj);
                return;
            // Any kind above 28 or below 0 is handled like the Optional kinds.
            default:
                mutableLiveData.setValue((Optional) obj);
                return;
        }
    }
}
