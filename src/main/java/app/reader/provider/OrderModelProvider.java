/*
 * ObjectProvider whose get returns the result of OrderModel.Instance() on each call.
 */
package app.reader.provider;

import com.fenvevo.merchant.reader.models.OrderModel;

import provider.ObjectProvider;

public final class OrderModelProvider implements ObjectProvider {
    @Override
    public final Object get() {
        return OrderModel.Instance();
    }
}
