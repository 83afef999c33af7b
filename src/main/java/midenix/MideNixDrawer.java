/*
 * Runs cash-drawer operations on a web service at the configured host over HTTPS, sending each
 * command as query parameters and reading a JSON reply. collect and dispense build a
 * startOperation request and pass it to runOperation. runOperation starts the operation,
 * acknowledges its id, then polls askOperation until the device reports state F, turning each
 * polled status into an AutomaticDrawerStatus with toDrawerStatus. open and the poll loop share
 * the busy flag: open sets it, and the loop clears it with getAndSet and sends one finishOperation
 * request. sendRequest builds a single OkHttpClient on first use and keeps it for later calls.
 */
package midenix;

import kotlin.jvm.internal.Intrinsics;
import com.torvifen.fenlevia.bl.payment.device.midenix.entity.MideNixResult;
import com.torvifen.fenlevia.bl.payment.device.midenix.entity.MideNixStatus;
import com.torvifen.fenlevia.bl.payment.device.midenix.entity.impl.MideNixResultImpl;
import com.torvifen.fenlevia.bl.payment.device.midenix.entity.impl.MideNixStatusImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.AutomaticDrawerStatus;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerOperation;
import com.torvifen.fenlevia.bl.payment.device.entity.enumeration.AutomaticDrawerResponse;
import com.torvifen.fenlevia.bl.payment.device.entity.impl.AutomaticDrawerStatusImpl;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Objects;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;


import app.bill.ReceiptUtils;

import taltaren.AbstractDrawerDevice;
import taltaren.DrawerListener;


public final class MideNixDrawer extends AbstractDrawerDevice {

	public final String username;
	public final String host;
	public final String password;
	/**
	 * Wait in milliseconds between askOperation polls and after a finishOperation request, so ten
	 * failed polls in a row take at least about five seconds before OFF_LINE.
	 */
	public static final Integer pollDelayMs = 500;

	public static final TrustManager[] trustAllManagers = new TrustManager[]{new X509TrustManager() {
		@Override
		public final void checkClientTrusted(X509Certificate[] certificates, String authType) {
		}

		@Override
		public final void checkServerTrusted(X509Certificate[] certificates, String authType) {
		}

		@Override
		public final X509Certificate[] getAcceptedIssuers() {
			return new X509Certificate[0];
		}
	}};

	public static final SSLSocketFactory trustAllSocketFactory;

	/**
	 * Null until the first sendRequest call, which builds and stores it.
	 */
	public OkHttpClient httpClient;

	static {
		try {
			SSLContext trustAllSslContext = SSLContext.getInstance("SSL");
			trustAllSslContext.init(null, trustAllManagers, new SecureRandom());
			trustAllSocketFactory = trustAllSslContext.getSocketFactory();
		} catch (NoSuchAlgorithmException | KeyManagementException e) {
			throw new RuntimeException(e);
		}
	}

	public MideNixDrawer(String host, String username, String password) {
		this.host = host;
		this.username = username;
		this.password = password;
	}

	/**
	 * Device amounts are in hundredths and become currency values with two decimals. With totalin
	 * 2000, total 1550 and totalout -300 the result is paid 20.00, amount 15.50, change 3.00 and
	 * missingChange 1.50. If any of the three totals is null, the zero defaults and the OK
	 * response are returned unchanged.
	 */
	public static AutomaticDrawerStatusImpl toDrawerStatus(MideNixStatus status) {
		AutomaticDrawerStatusImpl retval;
		retval = new AutomaticDrawerStatusImpl();
		retval.setChange(BigDecimal.ZERO.setScale(ReceiptUtils.decimalPrecision, RoundingMode.HALF_DOWN));
		retval.setMissingChange(BigDecimal.ZERO.setScale(ReceiptUtils.decimalPrecision, RoundingMode.HALF_DOWN));
		retval.setPaid(BigDecimal.ZERO.setScale(ReceiptUtils.decimalPrecision, RoundingMode.HALF_DOWN));
		retval.setAutomaticDrawerOperation(AutomaticDrawerOperation.PAYMENT);
		retval.setAutomaticDrawerResponse(AutomaticDrawerResponse.OK);
		retval.setOpen(true);
		BigDecimal hundred = new BigDecimal("100");
		if (
				status.getTotalin() != null
						&& status.getTotal() != null
						&& status.getTotalout() != null
		) {
			retval.setPaid(status.getTotalin().divide(hundred, 2, RoundingMode.HALF_DOWN));

			retval.setAmount(status.getTotal().divide(hundred, 2, RoundingMode.HALF_DOWN));
			// abs() makes change positive whatever the sign of totalout, so -450 gives 4.50.
			retval.setChange(status.getTotalout().abs().divide(hundred, 2, RoundingMode.HALF_DOWN));
			BigDecimal missingChange = retval.getPaid().subtract(retval.getAmount().add(retval.getChange()));
			// A shortfall of 0.01 or less, or a negative one where more change came out than owed,
			// counts as none.
			if (missingChange.compareTo(new BigDecimal("0.01")) <= 0) {
				retval.setMissingChange(BigDecimal.ZERO);
			} else {
				retval.setMissingChange(missingChange);
			}
		}

		return retval;
	}

	public static boolean isSuccess(MideNixResult r) {
		// Only code 1 counts as success, and sendRequest returns code 0 when the request or its
		// parsing fails.
		return r.getCode().equals(1);
	}

	@Override
	public final void open() {
		// No request is sent here; the flag is picked up on the next pass of runOperation's poll
		// loop.
		this.busy.set(true);
	}

	@Override
	public final AutomaticDrawerStatus dispense(BigDecimal amount, Integer d) {
		// Clears a leftover flag so an open call made before this operation does not cancel it.
		this.busy.set(false);
		HashMap params = new HashMap();
		params.put("operation", "startOperation");
		params.put("type", "4");
		// Sends the amount in hundredths, rounded half up, so 12.345 becomes "1235".
		params.put("parameters", String.format("{\"amount\":\"%s\"}",
				amount.multiply(new BigDecimal("100")).setScale(0, RoundingMode.HALF_UP).toString()));
		// false makes runOperation pass each polled status to the listeners while dispensing;
		// collect passes true and sends no updates.
		return this.runOperation(params, false);
	}

	@Override
	public final AutomaticDrawerStatus collect(BigDecimal amount) {
		this.busy.set(false);
		HashMap params = new HashMap();
		params.put("operation", "startOperation");
		params.put("type", "3");
		params.put("parameters", String.format("{\"amount\":\"%s\"}",
				amount.multiply(new BigDecimal("100")).setScale(0, RoundingMode.HALF_UP).toString()));
		return this.runOperation(params, true);
	}

	/**
	 * Adds the username, password and every entry of params as query parameters on a GET to the
	 * service URL. Any I/O or JSON failure becomes a result with code 0 and no exception.
	 */
	public final MideNixResult sendRequest(HashMap params) {
		String url = String.format("https://%s/Midenix3WS/index.php", this.host);
		HttpUrl.Builder httpRequest = HttpUrl.get(url).newBuilder();
		httpRequest.addQueryParameter("name", this.username);
		httpRequest.addQueryParameter("password", this.password);
		Iterator it = params.keySet().iterator();

		while (it.hasNext()) {
			String k = (String) it.next();
			httpRequest.addQueryParameter(k, (String) params.get(k));
		}

		Request request = (new Request.Builder()).url(httpRequest.build().toString()).build();
		if (this.httpClient == null) {
			// This first client only supplies a builder; it is replaced once the configured client
			// is built.
			OkHttpClient.Builder clientBuilder = (this.httpClient = new OkHttpClient()).newBuilder();
			X509TrustManager trustManager = (X509TrustManager) trustAllManagers[0];
			clientBuilder.sslSocketFactory(trustAllSocketFactory, trustManager);
			TrustAllHostnameVerifier verifier = new TrustAllHostnameVerifier(0);
			// a different hostname verifier invalidates the builder's cached state
			clientBuilder.hostnameVerifier(verifier);
			this.httpClient = clientBuilder.build();
		}
		Call call = this.httpClient.newCall(request);
		try {
			Response response = call.execute();
			return JSONSerializer.getInstance().fromJSON(new JSONObject(response.body().string()), MideNixResultImpl.class);
		} catch (IOException | JSONSerializerException | JSONException e) {
			return (new MideNixResultImpl()).setCode(0);
		}
	}

	public final AutomaticDrawerStatus runOperation(HashMap params, Boolean interesting) {
		AutomaticDrawerStatusImpl status = new AutomaticDrawerStatusImpl();
		status.setAutomaticDrawerOperation(AutomaticDrawerOperation.PAYMENT);
		boolean retry = true;
		int offset = 1;
		MideNixResult r = null;

		// code -2 means the device is busy: retry, giving up once the attempt limit is reached
		while (retry) {
			r = this.sendRequest(params);
			if (r.getCode().equals(-2)) {
				try {
					Thread.sleep(1000L);
				} catch (InterruptedException e) {
				}
			} else {
				retry = false;
			}

			// offset starts at 1 and grows after each busy reply, so the fourth busy reply in a
			// row takes it to 5 and returns FAILURE. That allows at most four startOperation
			// attempts with one second between them.
			if (retry && ++offset >= 5) {
				return status.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
			}
		}

		if (!isSuccess(r)) {
			return status.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
		} else {
			// The data of the start reply is the operation id that the acknowledge, cancel and
			// poll requests all carry.
			String operationId = r.getData();
			params = new HashMap();
			params.put("operation", "acknowledgeOperationId");
			params.put("operationId", operationId);
			if (!isSuccess(this.sendRequest(params))) {
				return status.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
			} else {
				boolean stop = false;
				boolean canceled = false;
				int missedPolls = 0;

				while (!stop) {
					Integer interval;
					// getAndSet clears the flag, so each open call sends finishOperation once.
					if (this.busy.getAndSet(false)) {
						params = new HashMap();
						params.put("operation", "finishOperation");
						params.put("operationId", operationId);
						params.put("type", "2");
						if (isSuccess(this.sendRequest(params))) {
							// Set only when the device accepts the request; polling goes on until
							// state F so the final totals are still read.
							canceled = true;
						}

						try {
							interval = pollDelayMs;
							Thread.sleep(interval.longValue());
						} catch (InterruptedException e) {
						}
					}

					params = new HashMap();
					params.put("operation", "askOperation");
					params.put("operationId", operationId);
					MideNixResult t = this.sendRequest(params);
					if (isSuccess(t)) {
						// Resetting here means only ten failed polls in a row return OFF_LINE.
						missedPolls = 0;
						try {
							MideNixStatus temp = JSONSerializer.getInstance().fromJSON((new JSONObject(t.getData())).getJSONObject("operation"), MideNixStatusImpl.class);
							if (temp.getState().equalsIgnoreCase("I")) {
								return status.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
							}

							status = toDrawerStatus(temp);
							// The JSON text is discarded, but a serialization error is caught
							// below and returns FAILURE.
							Objects.toString(JSONSerializer.getInstance().getJSON(status));
							if (!interesting) {
								Iterator listenerIterator = this.listeners.iterator();

								while (listenerIterator.hasNext()) {
									DrawerListener listener = (DrawerListener) listenerIterator.next();
									listener.onStatusChanged(status);
								}
							}

							// Only state F ends the loop; any other state keeps polling.
							stop = temp.getState().equalsIgnoreCase("F");
						} catch (JSONSerializerException | JSONException e) {
							return status.setAutomaticDrawerResponse(AutomaticDrawerResponse.FAILURE);
						}
					} else if (++missedPolls >= 10) {
						// the device stayed unreachable or kept failing: give up as offline
						return status.setAutomaticDrawerResponse(AutomaticDrawerResponse.OFF_LINE);
					}

					if (!stop) {
						try {
							Thread.sleep(pollDelayMs.longValue());
						} catch (InterruptedException e) {
						}
					}
				}

				if (canceled) {
					// Replaces the OK that toDrawerStatus set on the last polled status.
					status.setAutomaticDrawerResponse(AutomaticDrawerResponse.CANCELED);
				}

				try {
					Objects.toString(JSONSerializer.getInstance().getJSON(status));
				} catch (JSONSerializerException e) {
				}

				// Holds the totals from the last successful poll.
				return status;
			}
		}
	}
}
