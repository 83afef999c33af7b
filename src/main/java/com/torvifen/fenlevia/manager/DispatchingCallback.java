/*
 * Bundles many small RxJava and Guava callbacks in one class, where the int variant chosen at
 * construction decides what accept and apply do. accept either rethrows its argument or, for
 * variant 14, filters errors before passing some of them to the thread's uncaught exception
 * handler. apply maps errors to empty pages, option values and entities to ids, lists to their
 * first element, activations to currencies and integers to strings. subscribe and run ignore the
 * variant: the first always fails its emitter, and the second hides the QR feature on the customer
 * display.
 */
package com.torvifen.fenlevia.manager;

import com.torvifen.fenlevia.bl.customerdisplay.entity.enumeration.FeatureType;
import com.torvifen.fenlevia.bl.items.entity.Department;
import com.torvifen.fenlevia.bl.items.entity.Item;
import com.torvifen.fenlevia.bl.items.entity.SalesMode;
import com.torvifen.fenlevia.bl.items.entity.Tax;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.risto.entity.OrderItemOptionValue;
import com.torvifen.fenlevia.bl.service.entity.Activation;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsAddFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsOtherFragment;
import com.torvifen.fenlevia.self.commons.ui.fragment.OrderItemDetailsVariantsRemoveFragment;
import com.torvifen.fenlevia.storage.StorageHandle;
import com.torvifen.fenlevia.totem.App;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;
import com.google.common.base.Optional;
import paging.PagedResult;
import app.feature.state.LanguageTextMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.Functions;

public final class DispatchingCallback implements com.google.common.base.Function, io.reactivex.functions.Function, CompletableOnSubscribe, Action, StorageHandle.Listener, Consumer, Functions.FailableConsumer {

    public final int variant;

    public DispatchingCallback(int variant) {
        this.variant = variant;
    }

    public final void prefetch() {
        int i = App.DEFAULT_VALUE;
    }

    @Override
    public final void accept(Object obj) {
        // Every variant except 14 treats the argument as a Throwable and rethrows it through
        // Functions.rethrow.
        switch (this.variant) {
            default:
                Functions.rethrow((Throwable) obj);
                return;
            case 14:
                Throwable error = (Throwable) obj;
                int i = App.DEFAULT_VALUE;
                // An UndeliverableException is unwrapped once, so the checks below see its cause.
                if (error instanceof UndeliverableException) {
                    error = error.getCause();
                }
                // IOException and InterruptedException are dropped silently. NullPointerException,
                // IllegalArgumentException and IllegalStateException go to the current thread's
                // uncaught exception handler, and any other type is dropped as well.
                if (!(error instanceof IOException) && !(error instanceof InterruptedException)) {
                    if ((error instanceof NullPointerException) || (error instanceof IllegalArgumentException)) {
                        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
                        return;
                    } else if (error instanceof IllegalStateException) {
                        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), error);
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
        }
    }

    @Override
    public final Object apply(Object obj) {
        boolean hasItems = true;
        // Any variant without its own case, such as 12 to 16, ends up in default alongside 2,
        // which expects an Integer.
        switch (this.variant) {
            case 0:
            case 1:
                // Variants 0 and 1 swallow the error and return an empty page with a total count
                // of 0, so a failed query looks like one that found no rows.
                Throwable error = (Throwable) obj;
                Intrinsics.checkNotNullParameter(error, "it");
                return new PagedResult(Integer.valueOf(0), new ArrayList());
            case 2:
            default:
                return String.valueOf((Integer) obj);
            case 3:
                List<Item> list = (List) obj;
                // A null or empty list gives Optional.absent(); otherwise only the first item is
                // kept, so for example [a, b] yields Optional.of(a).
                if (list == null || list.isEmpty()) {
                    hasItems = false;
                }
                return hasItems ? Optional.of(list.get(0)) : Optional.absent();
            case 4:
                OrderItemOptionValue orderItemOptionValue = (OrderItemOptionValue) obj;
                int i = OrderItemDetailsVariantsAddFragment.initialValue;
                return orderItemOptionValue.getIdOptionValue();
            case 5:
                OrderItemOptionValue orderItemOptionValue2 = (OrderItemOptionValue) obj;
                int i2 = OrderItemDetailsVariantsOtherFragment.DEFAULT_INDEX;
                return orderItemOptionValue2.getIdOptionValue();
            case 6:
                OrderItemOptionValue orderItemOptionValue3 = (OrderItemOptionValue) obj;
                int i3 = OrderItemDetailsVariantsRemoveFragment.DEFAULT_INDEX;
                return orderItemOptionValue3.getIdOptionValue();
            // Expects a present Optional holding an Activation with an account; an empty one fails
            // in get.
            case 7:
            case 8:
            case 11:
                return ((Activation) ((Optional) obj).get()).getAccount().getCurrency();
            case 9:
                // The active language text's value may be null; fromNullable turns that into
                // Optional.absent() instead of returning null.
                return Optional.fromNullable(LanguageTextMapper.INSTANCE.findActiveLanguageText((List) obj).text);
            case 10:
                // Unlike variant 3, this makes no empty check, so an empty list fails in get(0).
                return (Item) ((List) obj).get(0);
            case 17:
                return ((Tax) obj).getId();
            case 18:
                return ((Department) obj).getId();
            case 19:
                return ((SalesMode) obj).getId();
            case 20:
                return ((Printer) obj).getId();
        }
    }

    @Override
    public final void subscribe(CompletableEmitter emitter) {
        // Fails every subscriber with a RuntimeException, whatever the variant.
        emitter.onError(new RuntimeException("Not handled"));
    }

    @Override
    public final void run() {
        CustomerDisplaySingleton.INSTANCE.hide(FeatureType.QR);
    }
}
