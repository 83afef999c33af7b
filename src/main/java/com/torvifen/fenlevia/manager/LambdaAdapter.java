/*
 * Wraps one Kotlin Function1 so it can be passed where RxJava expects a Consumer, Function or
 * Predicate. The kind code given at construction picks the branch. accept invokes the function and
 * discards its result. apply casts the result to the type that kind expects, and test unboxes it
 * to a boolean. Most branches first check the function, and in apply and test also the argument,
 * against null.
 */
package com.torvifen.fenlevia.manager;

import com.torvifen.fenlevia.bl.cash.flow.entity.enumeration.WorkshiftType;
import com.torvifen.fenlevia.bl.poste.entity.PosteConfiguration;
import com.torvifen.fenlevia.self.commons.repository.FidelityResult;
import com.torvifen.fenlevia.self.commons.service.DispatchPendingOrderService;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a Kotlin function to the Rx consumer, function and predicate interfaces;
 * kind selects the branch taken.
 */
public final class LambdaAdapter implements io.reactivex.functions.Function,
        io.reactivex.functions.Consumer,
        io.reactivex.functions.Predicate
{

    /**
     * Fixed at construction; CashFlowManager passes 0 to map a setting to a WorkshiftType.
     */
    public final int kind;
    public final Function1 function;

    public LambdaAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object t )
    {
        // Every accept branch calls the function with t and drops its result. Kinds 21 and 22 also
        // read the service companion first, and kind 26 skips the null check on the function.
        switch (kind)
        {
            case 21: {
                // touches the companion so the service class gets initialized
                DispatchPendingOrderService.Scheduler scheduler = DispatchPendingOrderService.Companion;

                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(t);

            } break;

            case 22: {
                DispatchPendingOrderService.Scheduler scheduler = DispatchPendingOrderService.Companion;

                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(t);

            } break;

            case 26: {
                function.invoke(t);
            } break;

            // These listed kinds take the same path as any kind not listed.
            case 1:
            case 2:
            case 4:
            case 10:
            case 16:
            case 23:
            case 24:
            case 25:
            case 27:
            case 28:
            default: {
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                function.invoke(t);
            } break;
        }
    }

    @Override
    public Object apply(Object object )
    {
        switch (kind)
        {
            // Kind 0 yields the WorkshiftType that CashFlowSettingToWorkshift returns.
            case 0 : {
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                // A null input fails this check before the function runs.
                Intrinsics.checkNotNullParameter(object,"p0");

                return  (WorkshiftType) function.invoke(object);
            }

            // Kinds 3, 11 and 12 share one cast: the function must return a SingleSource.
            case 3: {
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                Intrinsics.checkNotNullParameter(object,"p0");

                return  (io.reactivex.SingleSource) function.invoke(object);

            }

            case 9: {
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                Intrinsics.checkNotNullParameter(object,"p0");

                return  (io.reactivex.ObservableSource) function.invoke(object);

            }

            case 11: {
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                Intrinsics.checkNotNullParameter(object,"p0");

                return  (io.reactivex.SingleSource) function.invoke(object);
            }


            case 12: {
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                Intrinsics.checkNotNullParameter(object,"p0");

                return  (io.reactivex.SingleSource) function.invoke(object);
            }

            case 15: {
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                Intrinsics.checkNotNullParameter(object,"p0");

                return  (PosteConfiguration) function.invoke(object);
            }

            case 17: {
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                Intrinsics.checkNotNullParameter(object,"p0");

                return  (org.reactivestreams.Publisher) function.invoke(object);
            }

            case 18: {
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                Intrinsics.checkNotNullParameter(object,"p0");

                // Raw List cast: element types are not checked here.
                return  (List) function.invoke(object);
            }

            case 19: {
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                Intrinsics.checkNotNullParameter(object,"p0");

                return  (FidelityResult) function.invoke(object);
            }

            // Any kind without its own case lands here; a result that is not a CompletableSource throws
            // ClassCastException.
            default: {
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                Intrinsics.checkNotNullParameter(object,"p0");

                return  (io.reactivex.CompletableSource) function.invoke(object);
            }
        }
    }

    @Override
    public boolean test(Object object)
    {
        switch (kind){
            case 13: {
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                Intrinsics.checkNotNullParameter(object,"p0");

                // Casting the Object result to boolean unboxes a Boolean. A null result throws
                // NullPointerException, and a non-Boolean result throws ClassCastException.
                return (boolean)function.invoke(object);

            }

            // Any kind other than 13 ends the same way as kind 13, so both branches behave alike.
            default: {
                Intrinsics.checkNotNullParameter(function,"$tmp0");
                Intrinsics.checkNotNullParameter(object,"p0");

                return ((Boolean) function.invoke(object)).booleanValue();
            }
        }
    }


}
