/*
 * Serves two roles for one AlroVio device. As a Guava predicate it picks the model description
 * whose model equals the device's. As an RxJava completable source it reads the device's JSON
 * config and contacts the cash hardware chosen by the variant. The variant is fixed at
 * construction and decides which config class the JSON is mapped into and which driver is built.
 * Replies from the hardware are never read. Each branch that returns normally completes the
 * emitter, so the completion only means a contact was attempted.
 */
package com.torvifen.fenlevia.totem.repository;

import com.torvifen.fenlevia.bl.payment.device.quanenex.entity.QuanenexConfig;
import com.torvifen.fenlevia.bl.payment.device.quanenex.entity.impl.QuanenexConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.cashmatic.entity.CashmaticConfig;
import com.torvifen.fenlevia.bl.payment.device.cashmatic.entity.impl.CashmaticConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVioModelDescription;
import com.torvifen.fenlevia.bl.payment.device.vne.entity.VNEConfig;
import com.torvifen.fenlevia.bl.payment.device.vne.entity.impl.VNEConfigImpl;

import quanenex.QuanenexClient;
import quanenex.EmptyPayload;
import app.quanenex.QuanenexCashDriver;
import cashmatic.CashmaticClient;
import cashmatic.DefaultParser;
import cashmatic.CashmaticDrawer;
import com.google.common.base.Predicate;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import kotlin.collections.ArraysKt;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;
import com.torvifen.fenlevia.alrovio.drawer.vnedriver.VNEAutomaticCashDriver;
import payment.drawer.driver.PingCoroutine;

/**
 * Matches a device model description and contacts the configured cash device, choosing Cashmatic,
 * VNE or Quanenex by variant.
 */
public final class AlroVioConfigurer implements CompletableOnSubscribe, Predicate {
  // 0: Cashmatic, 1: VNE, otherwise Quanenex.
  public final int variant;
  public final AlroVio device;

  public AlroVioConfigurer(AlroVio alroVio, int variant) {
    this.variant = variant;
    this.device = alroVio;
  }

  @Override
  public boolean apply(Object o) {
    // The model on the description is the receiver of equals, so the device's model may be null
    // and then just fails to match.
    return ((AlroVioModelDescription) o).getModel().equals(this.device.getModel());
  }

  @Override
  public void subscribe(CompletableEmitter emitter) {
    AlroVio alroVio = this.device;
    // Exactly one branch runs per subscription, and the config string is parsed anew on every
    // subscribe.
    switch (this.variant) {
      case 0:
        // A device with no config skips any contact and completes immediately.
        if (alroVio.getConfig() != null) {
          CashmaticConfig cashmaticConfig = null;
          try {
            // Parse and mapping exceptions are caught with no handling, so the config variable
            // keeps its null initial value in that case.
            cashmaticConfig = (CashmaticConfig) JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), CashmaticConfigImpl.class);
          }
          catch (JSONException e4) {
          }
          catch (JSONSerializerException e5) {
          }
          if (cashmaticConfig.getAddress() != null) {
            // Contacts the drawer; the replies are not used.
            CashmaticClient client = new CashmaticDrawer(cashmaticConfig.getAddress()).client;
            // The status query is sent before the request, and its success flag is not checked.
            boolean statusOk = client.getStatus().success;
            // The request body is two one-byte prefixes, then the client's token, then the encoded
            // key string, sent with 24 and the default parser. Only the success flag is read, and
            // it is then discarded.
            boolean requestOk = client.request(ArraysKt.plus(ArraysKt.plus(new byte[]{(byte) 56}, ArraysKt.plus(new byte[]{(byte) 57}, client.getToken())),
                StringsKt.encodeToByteArray("DRAWER_KEY_PLACEHOLDER")), 24, DefaultParser.INSTANCE).success;
          }
        }
        emitter.onComplete();
        return;
      case 1:
        if (alroVio.getConfig() != null) {
          VNEConfig vneConfig = null;
          try {
            vneConfig = (VNEConfig) JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), VNEConfigImpl.class);
          }
          catch (JSONException e4) {
          }
          catch (JSONSerializerException e5) {
          }
          if (vneConfig.getAddress() != null) {
            // Builds a driver for the configured address and wraps it in a ping coroutine. The
            // next line runs the ping and unboxes its Boolean result without keeping it.
            VNEAutomaticCashDriver cashDriver = new VNEAutomaticCashDriver(vneConfig.getAddress());
            PingCoroutine ping = new PingCoroutine(cashDriver, null);
            ((Boolean) com.bugsnag.android.n_2.runBlocking(EmptyCoroutineContext.INSTANCE, ping)).booleanValue();
          }
        }
        emitter.onComplete();
        return;
      default:
        if (alroVio.getConfig() != null) {
          QuanenexConfig quanenexConfig = null;
          try {
            quanenexConfig = (QuanenexConfig) JSONSerializer.getInstance().fromJSON(new JSONObject(alroVio.getConfig()), QuanenexConfigImpl.class);
          }
          catch (JSONException e4) {
          }
          catch (JSONSerializerException e5) {
          }
          // Quanenex needs both the address and the port; if either is missing, no status request
          // is sent.
          if (quanenexConfig.getAddress() != null && quanenexConfig.getPort() != null) {
            QuanenexCashDriver quanenexCashDriver = new QuanenexCashDriver(quanenexConfig.getAddress(), quanenexConfig.getPort());
            // Sends a single status request with an empty payload. The return value is not read.
            quanenexCashDriver.client.execute(new EmptyPayload(), QuanenexClient.Protocol.RequestType.STATUS);
          }
        }
        emitter.onComplete();
        return;
    }
  }
}
