/*
 * Reads connection settings (address, username, password, port) out of a payment device's JSON
 * config string. Each getter switches on the model name, parses the config into that model's
 * config class and wraps the wanted field in an Optional. A null config, a parse failure or a
 * missing field all give absent, while a model with no case in that getter throws
 * UnsupportedOperationException. Nothing is cached, so every call parses the config again.
 */
package app.printer.config;

import com.torvifen.fenlevia.bl.payment.device.midenix.entity.MideNixConfig;
import com.torvifen.fenlevia.bl.payment.device.midenix.entity.impl.MideNixConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.cashinfinity.entity.CashinfinityConfig;
import com.torvifen.fenlevia.bl.payment.device.cashinfinity.entity.impl.CashinfinityConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.quanenex.entity.QuanenexConfig;
import com.torvifen.fenlevia.bl.payment.device.quanenex.entity.impl.QuanenexConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.cashmatic.entity.CashmaticConfig;
import com.torvifen.fenlevia.bl.payment.device.cashmatic.entity.impl.CashmaticConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.entity.AlroVio;
import com.torvifen.fenlevia.bl.payment.device.ingenico.entity.IngenicoEmvItConfig;
import com.torvifen.fenlevia.bl.payment.device.ingenico.entity.impl.IngenicoEmvItConfigImpl;
import com.torvifen.fenlevia.bl.payment.device.vne.entity.VNEConfig;
import com.torvifen.fenlevia.bl.payment.device.vne.entity.impl.VNEConfigImpl;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.common.base.Optional;

public final class AlroVioConfigs {

    /**
     * Covers six model groups; CASHINFINITY and GLORY CI-10 share one case. For example, a
     * QUANENEX device with a null config returns absent, while a SUMUP or PAX device throws, so
     * callers must either know the model or catch the exception.
     */
    public static Optional<String> getAddress2(final AlroVio device) {
        switch (device.getModel()) {
            case "VNE_AUTOMATIC_CASH":
                if (device.getConfig() != null) {
                    try {
                        // new JSONObject throws JSONException on malformed text and fromJSON
                        // throws JSONSerializerException. Both are swallowed and end in the absent
                        // below.
                        final VNEConfig config = JSONSerializer.getInstance().fromJSON(new JSONObject(device.getConfig()), VNEConfigImpl.class);
                        // A config with no address field gives absent too.
                        return Optional.fromNullable(config.getAddress());
                    } catch (JSONException | JSONSerializerException ignored) {
                    }
                }
                // Reached on a null config or after either exception, so absent does not tell an
                // unconfigured device from a broken config.
                return Optional.<String>absent();
            case "INGENICO_EMV_IT":
                if (device.getConfig() != null) {
                    try {
                        final IngenicoEmvItConfig config = JSONSerializer.getInstance().fromJSON(new JSONObject(device.getConfig()), IngenicoEmvItConfigImpl.class);
                        return Optional.fromNullable(config.getAddress());
                    } catch (JSONException | JSONSerializerException ignored) {
                    }
                }
                return Optional.<String>absent();
            case "CASHMATIC":
                if (device.getConfig() != null) {
                    try {
                        final CashmaticConfig config = JSONSerializer.getInstance().fromJSON(new JSONObject(device.getConfig()), CashmaticConfigImpl.class);
                        return Optional.fromNullable(config.getAddress());
                    } catch (JSONException | JSONSerializerException ignored) {
                    }
                }
                return Optional.<String>absent();
            case "MIDENIX":
                if (device.getConfig() != null) {
                    try {
                        final MideNixConfig config = JSONSerializer.getInstance().fromJSON(new JSONObject(device.getConfig()), MideNixConfigImpl.class);
                        return Optional.fromNullable(config.getAddress());
                    } catch (JSONException | JSONSerializerException ignored) {
                    }
                }
                return Optional.<String>absent();
            case "CASHINFINITY":
            // Both model names fall through to this branch and are read with the same
            // CashinfinityConfig layout.
            case "GLORY CI-10":
                if (device.getConfig() != null) {
                    try {
                        final CashinfinityConfig config = JSONSerializer.getInstance().fromJSON(new JSONObject(device.getConfig()), CashinfinityConfigImpl.class);
                        return Optional.fromNullable(config.getAddress());
                    } catch (JSONException | JSONSerializerException ignored) {
                    }
                }
                return Optional.<String>absent();
            case "QUANENEX":
                if (device.getConfig() != null) {
                    try {
                        final QuanenexConfig config = JSONSerializer.getInstance().fromJSON(new JSONObject(device.getConfig()), QuanenexConfigImpl.class);
                        return Optional.fromNullable(config.getAddress());
                    } catch (JSONException | JSONSerializerException ignored) {
                    }
                }
                return Optional.<String>absent();
            default:
                // Thrown for every model without a case above, including SUMUP, NEXI and PAX,
                // which AlroVioProcedure handles.
                throw new UnsupportedOperationException("this payment device model doesn't have a ip address");
        }
    }

    /**
     * Follows the same parse-and-absent pattern as getAddress2. A MIDENIX device with no config
     * gives absent rather than throwing.
     */
    public static Optional<String> getUsername2(final AlroVio device) {
        switch (device.getModel()) {
            // MIDENIX is the only model with stored credentials.
            case "MIDENIX":
                if (device.getConfig() != null) {
                    try {
                        final MideNixConfig config = JSONSerializer.getInstance().fromJSON(new JSONObject(device.getConfig()), MideNixConfigImpl.class);
                        return Optional.fromNullable(config.getUsername());
                    } catch (JSONException | JSONSerializerException ignored) {
                    }
                }
                return Optional.<String>absent();
            default:
                throw new UnsupportedOperationException("this payment device model doesn't have an username");
        }
    }

    /**
     * A MIDENIX config that parses but holds no password gives absent, the same as a null config.
     */
    public static Optional<String> getPassword2(final AlroVio device) {
        switch (device.getModel()) {
            case "MIDENIX":
                if (device.getConfig() != null) {
                    try {
                        final MideNixConfig config = JSONSerializer.getInstance().fromJSON(new JSONObject(device.getConfig()), MideNixConfigImpl.class);
                        return Optional.fromNullable(config.getPassword());
                    } catch (JSONException | JSONSerializerException ignored) {
                    }
                }
                return Optional.<String>absent();
            default:
                // Only MIDENIX has a stored password. Every other model, whatever the message
                // says, throws here.
                throw new UnsupportedOperationException("this payment device model doesn't have an username");
        }
    }

    /**
     * CASHMATIC has an address case but none here, so it throws as well. For example, an
     * INGENICO_EMV_IT config with a port gives Optional.of that port, and one without gives
     * absent.
     */
    public static Optional<Integer> getPort2(final AlroVio device) {
        // VNE and MIDENIX have an address but no port, so asking them for a port throws.
        switch (device.getModel()) {
            case "INGENICO_EMV_IT":
                if (device.getConfig() != null) {
                    try {
                        final IngenicoEmvItConfig config = JSONSerializer.getInstance().fromJSON(new JSONObject(device.getConfig()), IngenicoEmvItConfigImpl.class);
                        return Optional.fromNullable(config.getPort());
                    } catch (JSONException | JSONSerializerException ignored) {
                    }
                }
                return Optional.<Integer>absent();
            case "QUANENEX":
                if (device.getConfig() != null) {
                    try {
                        final QuanenexConfig config = JSONSerializer.getInstance().fromJSON(new JSONObject(device.getConfig()), QuanenexConfigImpl.class);
                        return Optional.fromNullable(config.getPort());
                    } catch (JSONException | JSONSerializerException ignored) {
                    }
                }
                return Optional.<Integer>absent();
            case "CASHINFINITY":
            case "GLORY CI-10":
                // As in getAddress2, one CashinfinityConfig parse serves both CASHINFINITY and
                // GLORY CI-10.
                if (device.getConfig() != null) {
                    try {
                        final CashinfinityConfig config = JSONSerializer.getInstance().fromJSON(new JSONObject(device.getConfig()), CashinfinityConfigImpl.class);
                        return Optional.fromNullable(config.getPort());
                    } catch (JSONException | JSONSerializerException ignored) {
                    }
                }
                return Optional.<Integer>absent();
            default:
                // Reached by VNE_AUTOMATIC_CASH, MIDENIX, CASHMATIC and every model without a case
                // in any getter.
                throw new UnsupportedOperationException("this payment device model doesn't have a port address");
        }
    }
}
