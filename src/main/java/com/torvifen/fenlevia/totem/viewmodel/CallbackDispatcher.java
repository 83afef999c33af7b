/*
 * Adapts a Kotlin one-argument function to the RxJava Consumer and Function callbacks, so the same
 * wrapped function can go to either kind of operator. The case id fixed at construction picks the
 * branch. In apply it decides which type the result is cast to. In accept every branch just
 * invokes the function and drops its result. Each branch first checks that the wrapped function is
 * non-null. Apply also rejects a null input, while accept hands the input on unchecked.
 */
package com.torvifen.fenlevia.totem.viewmodel;

import com.torvifen.fenlevia.bl.service.entity.Currency;
import com.torvifen.fenlevia.printer.ReceiptType;

import java.util.List;
import com.google.common.base.Optional;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

public final class CallbackDispatcher implements Consumer, Function {
    /**
     * Selects the branch in apply and accept. In apply, ids without their own case fall to the
     * default branch and are treated as lists.
     */
    public final int caseId;
    /**
     * Called once for each apply or accept call.
     */
    public final Function1 function;

    public CallbackDispatcher(int caseId, Function1 function) {
        this.caseId = caseId;
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        // The cast only checks the result's type. With id 8, a function returning a Currency
        // passes it through, but a non-null result of any other type throws ClassCastException. An
        // id such as 0 has no case here, so its result must be a List.
        switch (this.caseId) {
            case 1:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Optional) this.function.invoke(obj);
            case 8:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (Currency) this.function.invoke(obj);
            case 11:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (ReceiptType) this.function.invoke(obj);
            case 17:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) this.function.invoke(obj);
            case 18:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) this.function.invoke(obj);
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                Intrinsics.checkNotNullParameter(obj, "p0");
                return (List) this.function.invoke(obj);
        }
    }

    @Override
    public final void accept(Object obj) {
        // All branches are the same, so the id does not change the outcome. The function's return
        // value is discarded, and a null item reaches the function without a check.
        switch (this.caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 6:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 9:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 10:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.function, "$tmp0");
                this.function.invoke(obj);
                return;
        }
    }
}
