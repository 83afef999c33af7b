/*
 * Reads and rewrites per-model settings kept in a printer's config string. For most models that
 * string is a JSON object. It is parsed into the config class of the model's family through the
 * JSONSerializer singleton and the requested field is read or replaced. For one group of Epson
 * models the string is the address itself and is used as is. The readers return an Optional that
 * is absent when the config is null or its field is null, and most of them also when it cannot be
 * parsed. Each method throws UnsupportedOperationException for models its switch does not list, so
 * every switch must be edited when a model is added.
 */
package app.printer.config;

import com.torvifen.fenlevia.bl.printer.axon.entity.AxonTCPConfig;
import com.torvifen.fenlevia.bl.printer.axon.entity.impl.AxonTCPConfigImpl;
import com.torvifen.fenlevia.bl.printer.bixolon.entity.BixolonConfig;
import com.torvifen.fenlevia.bl.printer.bixolon.entity.impl.BixolonConfigImpl;
import com.torvifen.fenlevia.bl.printer.custom.entity.CustomConfig;
import com.torvifen.fenlevia.bl.printer.custom.entity.impl.CustomConfigImpl;
import com.torvifen.fenlevia.bl.printer.ditron.entity.DitronConfig;
import com.torvifen.fenlevia.bl.printer.ditron.entity.impl.DitronConfigImpl;
import com.torvifen.fenlevia.bl.printer.entity.Printer;
import com.torvifen.fenlevia.bl.printer.epson.entity.EPOSConfig;
import com.torvifen.fenlevia.bl.printer.epson.entity.impl.EPOSConfigImpl;
import com.torvifen.fenlevia.bl.printer.escpos.entity.EscPosConfig;
import com.torvifen.fenlevia.bl.printer.escpos.entity.enumeration.ESCPOSDeviceType;
import com.torvifen.fenlevia.bl.printer.escpos.entity.impl.EscPosConfigImpl;
import com.torvifen.fenlevia.bl.printer.rch.entity.RCHConfig;
import com.torvifen.fenlevia.bl.printer.rch.entity.impl.RCHConfigImpl;

import org.daltelin.framework.serialization.JSONSerializer;
import org.daltelin.framework.serialization.JSONSerializerException;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.common.base.Optional;

/**
 * Only static methods and no fields, so nothing is cached between calls: every call parses the
 * printer's config string again.
 */
public final class PrinterConfigs {

    /**
     * Picks the config class from the model, parses the config and returns its address. For
     * example, EPSON_TMT20 is read as an EPOS config, while EPSON_FP81II returns its raw config
     * text. A null config, text that is not a JSON object, or a missing address all give absent
     * rather than an error; only an unlisted model throws.
     */
    public static Optional<String> getIpAddress(final Printer printer) {
        switch (printer.getModel()) {
            case DITRON_QUADRA_ETH:
                if (printer.getConfig() != null) {
                    try {
                        // new JSONObject throws JSONException when the text is not a JSON object,
                        // and fromJSON throws JSONSerializerException when it cannot map it; both
                        // are swallowed below and end in the absent result after the if.
                        final DitronConfig ditronConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), DitronConfigImpl.class);
                        return Optional.fromNullable(ditronConfig.getAddress());
                    } catch (JSONException | JSONSerializerException e) {
                        // unreadable config: no address
                    }
                }
                // Reached both when the config is null and when parsing failed, because the catch
                // block falls through to here.
                return Optional.<String>absent();
            // All ten of these models share the CustomConfig layout, so the same parse applies;
            // withAddress lists the same ten and must stay in step with this list.
            case CUSTOM_BIG_II:
            case CUSTOM_BIG_II_TOUCH:
            case CUSTOM_MAX_COM:
            case CUSTOM_Q3F:
            case CUSTOM_K3F:
            case FASY_WIND_KEY:
            case FASY_WIND_TOUCH:
            case FASY_MISTRAL_COM:
            case FASY_NEXT_F:
            case CUSTOM_RT_10:
                if (printer.getConfig() != null) {
                    try {
                        final CustomConfig customConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), CustomConfigImpl.class);
                        return Optional.fromNullable(customConfig.getAddress());
                    } catch (JSONSerializerException | JSONException e) {
                        // unreadable config: no address
                    }
                }
                return Optional.<String>absent();
            case RCH_PRINT_F:
            case RCH_RT_10:
                if (printer.getConfig() != null) {
                    try {
                        final RCHConfig rchConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), RCHConfigImpl.class);
                        return Optional.fromNullable(rchConfig.getAddress());
                    } catch (JSONSerializerException | JSONException e) {
                        // unreadable config: no address
                    }
                }
                return Optional.<String>absent();
            case EPSON_FP81II:
            case EPSON_FP90III:
            case EPSON_FP90III_RT:
            case EPSON_FP81II_RT:
            case EPSON_TMT88V_I:
            case EPSON_RT_10:
            case EPSON_ERECEIPT:
                // these models keep the address itself as their config
                return Optional.fromNullable(printer.getConfig());
            case EPSON_TMU220:
            case EPSON_TMT20:
            case EPSON_TMT20II:
            case EPSON_TMT70:
            case EPSON_TMT70II:
            case EPSON_TMT81II:
            case EPSON_TMT82:
            case EPSON_TMT82II:
            case EPSON_TMT88V:
            case EPSON_TMT90II:
            case EPSON_TMP20:
            case EPSON_TMP60:
            case EPSON_TMP60II:
            case EPSON_TMP80:
                // These fourteen Epson models use the EPOS JSON layout, unlike the group above
                // that stores the bare address; withAddress lists the same fourteen in a different
                // order.
                if (printer.getConfig() != null) {
                    try {
                        final EPOSConfig eposConfig = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), EPOSConfigImpl.class);
                        return Optional.fromNullable(eposConfig.getAddress());
                    } catch (JSONSerializerException | JSONException e) {
                        // unreadable config: no address
                    }
                }
                return Optional.<String>absent();
            case ESC_POS:
            case CUSTOM_ESC_POS:
                if (printer.getConfig() != null) {
                    try {
                        final EscPosConfig config2 = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), EscPosConfigImpl.class);
                        return Optional.fromNullable(config2.getAddress());
                    } catch (JSONSerializerException | JSONException e) {
                        // unreadable config: no address
                    }
                }
                return Optional.<String>absent();
            case AXON_SF20:
            case AXON_SF20_RT:
            case AXON_TP07F:
            case AXON_TP07FR:
            case AXON_RT_10:
                if (printer.getConfig() != null) {
                    try {
                        final AxonTCPConfig config2 = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), AxonTCPConfigImpl.class);
                        return Optional.fromNullable(config2.getAddress());
                    } catch (JSONSerializerException | JSONException e) {
                        // unreadable config: no address
                    }
                }
                return Optional.<String>absent();
            case BIXOLON_SRP:
                if (printer.getConfig() != null) {
                    try {
                        final BixolonConfig config2 = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), BixolonConfigImpl.class);
                        return Optional.fromNullable(config2.getAddress());
                    } catch (JSONSerializerException | JSONException e) {
                        // unreadable config: no address
                    }
                }
                return Optional.<String>absent();
            default:
                // Any model not named above, including ones with no address at all, ends here, so
                // callers must either know the model is listed or catch this exception.
                throw new UnsupportedOperationException("this printer model doesn't have a ip address");
        }
    }

    /**
     * Builds the config string a printer would have with the given address and returns it; the
     * printer passed in is only read, so the caller must store the result. An existing config is
     * parsed first and only its address is replaced, so its other fields go through the serializer
     * into the output. A null config starts from a new default config object. Unlike getIpAddress,
     * unparsable config text is not ignored but raised as a RuntimeException.
     */
    public static String withAddress(final Printer printer, final String address) {
        try {
            // The whole switch sits inside one try, so a parse or serialize failure in any branch
            // reaches the single catch at the end.
            switch (printer.getModel()) {
                case CUSTOM_BIG_II:
                case CUSTOM_BIG_II_TOUCH:
                case CUSTOM_MAX_COM:
                case CUSTOM_Q3F:
                case CUSTOM_K3F:
                case FASY_WIND_KEY:
                case FASY_WIND_TOUCH:
                case FASY_MISTRAL_COM:
                case FASY_NEXT_F:
                case CUSTOM_RT_10: {
                    final CustomConfig config;
                    if (printer.getConfig() != null) {
                        // Parsing the existing config, instead of always starting from a new
                        // object, is what keeps the other settings when only the address changes.
                        config = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), CustomConfigImpl.class);
                    } else {
                        config = new CustomConfigImpl();
                    }
                    config.setAddress(address);
                    // getJSON turns the updated config back into a JSONObject, and its toString
                    // gives compact JSON text that getIpAddress can parse again.
                    return JSONSerializer.getInstance().getJSON(config).toString();
                }
                case RCH_PRINT_F:
                case RCH_RT_10: {
                    final RCHConfig config;
                    if (printer.getConfig() != null) {
                        config = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), RCHConfigImpl.class);
                    } else {
                        config = new RCHConfigImpl();
                    }
                    config.setAddress(address);
                    return JSONSerializer.getInstance().getJSON(config).toString();
                }
                case EPSON_FP81II:
                case EPSON_FP90III:
                case EPSON_FP90III_RT:
                case EPSON_FP81II_RT:
                case EPSON_TMT88V_I:
                case EPSON_RT_10:
                // For this group the returned string replaces the old config entirely, so nothing
                // from the previous config survives.
                case EPSON_ERECEIPT:
                    // these models keep the address itself as their config
                    return address;
                case EPSON_TMP20:
                case EPSON_TMP60:
                case EPSON_TMP60II:
                case EPSON_TMP80:
                case EPSON_TMT20:
                case EPSON_TMT20II:
                case EPSON_TMT70:
                case EPSON_TMT70II:
                case EPSON_TMT81II:
                case EPSON_TMT82:
                case EPSON_TMT82II:
                case EPSON_TMT88V:
                case EPSON_TMT90II:
                case EPSON_TMU220: {
                    final EPOSConfig config;
                    if (printer.getConfig() != null) {
                        config = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), EPOSConfigImpl.class);
                    } else {
                        config = new EPOSConfigImpl();
                    }
                    config.setAddress(address);
                    return JSONSerializer.getInstance().getJSON(config).toString();
                }
                case ESC_POS:
                case CUSTOM_ESC_POS: {
                    final EscPosConfig config;
                    if (printer.getConfig() != null) {
                        config = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), EscPosConfigImpl.class);
                    } else {
                        config = new EscPosConfigImpl();
                    }
                    config.setAddress(address);
                    return JSONSerializer.getInstance().getJSON(config).toString();
                }
                case AXON_SF20:
                case AXON_SF20_RT:
                case AXON_TP07F:
                case AXON_TP07FR:
                case AXON_RT_10: {
                    final AxonTCPConfig config;
                    if (printer.getConfig() != null) {
                        config = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), AxonTCPConfigImpl.class);
                    } else {
                        config = new AxonTCPConfigImpl();
                    }
                    config.setAddress(address);
                    return JSONSerializer.getInstance().getJSON(config).toString();
                }
                case BIXOLON_SRP: {
                    final BixolonConfig config;
                    if (printer.getConfig() != null) {
                        config = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), BixolonConfigImpl.class);
                    } else {
                        config = new BixolonConfigImpl();
                    }
                    config.setAddress(address);
                    return JSONSerializer.getInstance().getJSON(config).toString();
                }
                // Ditron is the only family whose config also carries username and password, which
                // getUsername3 and getPassword3 read; setting only the address here leaves them as
                // they were parsed.
                case DITRON_QUADRA_ETH: {
                    final DitronConfig config;
                    if (printer.getConfig() != null) {
                        config = JSONSerializer.getInstance().fromJSON(new JSONObject(printer.getConfig()), DitronConfigImpl.class);
                    } else {
                        config = new DitronConfigImpl();
                    }
                    config.setAddress(address);
                    return JSONSerializer.getInstance().getJSON(config).toString();
                }
                default:
                    // UnsupportedOperationException is not one of the caught types, so it passes
                    // through the catch below unchanged.
                    throw new UnsupportedOperationException("this printer model doesn't have a ip address");
            }
        } catch (JSONException | JSONSerializerException e) {
            // Wraps the checked JSON exceptions in an unchecked one so callers need no throws
            // clause; the original exception stays available as the cause.
            throw new RuntimeException(e);
        }
    }

    /**
     * Returns the device type stored in an ESC_POS config, absent when the config or its device
     * type is null. Only ESC_POS is accepted: CUSTOM_ESC_POS, though it uses the same config class
     * in the other methods, goes to the default branch and throws. A parse failure here is raised
     * as a RuntimeException instead of giving absent.
     */
    public static Optional<ESCPOSDeviceType> getEscPosDeviceType(final Printer printer) {
        switch (printer.getModel()) {
            case ESC_POS:
                if (printer.getConfig() != null) {
                    try {
                        final EscPosConfig config = JSONSerializer.getInstance()
                                .fromJSON(new JSONObject(printer.getConfig()), EscPosConfigImpl.class);
                        return Optional.fromNullable(config.getDeviceType());
                    } catch (JSONException | JSONSerializerException e) {
                        throw new RuntimeException(e);
                    }
                }
                return Optional.<ESCPOSDeviceType>absent();
            default:
                throw new UnsupportedOperationException("this printer model ESC POS");
        }
    }

    /**
     * Reads the line width from the EscPosConfig shared by ESC_POS and CUSTOM_ESC_POS. Returns
     * absent when the config is null, cannot be parsed or has no line width. The value is boxed,
     * so a null field becomes absent through fromNullable instead of a NullPointerException.
     */
    public static Optional<Integer> getLineWidth2(final Printer printer) {
        switch (printer.getModel()) {
            case ESC_POS:
            case CUSTOM_ESC_POS:
                if (printer.getConfig() != null) {
                    try {
                        final EscPosConfig config = JSONSerializer.getInstance()
                                .fromJSON(new JSONObject(printer.getConfig()), EscPosConfigImpl.class);
                        return Optional.fromNullable(config.getLineWidth());
                    } catch (JSONException | JSONSerializerException e) {
                        // unreadable config: no line width
                    }
                }
                return Optional.<Integer>absent();
            default:
                throw new UnsupportedOperationException("this printer model doesn't have a line width");
        }
    }

    /**
     * Only the Ditron config holds a username, so every other model throws. A null or unparsable
     * config and a null username all give absent.
     */
    public static Optional<String> getUsername3(final Printer printer) {
        switch (printer.getModel()) {
            case DITRON_QUADRA_ETH:
                if (printer.getConfig() != null) {
                    try {
                        final DitronConfig config = JSONSerializer.getInstance()
                                .fromJSON(new JSONObject(printer.getConfig()), DitronConfigImpl.class);
                        return Optional.fromNullable(config.getUsername());
                    } catch (JSONException | JSONSerializerException e) {
                        // unreadable config: no username
                    }
                }
                return Optional.<String>absent();
            default:
                throw new UnsupportedOperationException("this printer model doesn't have a username");
        }
    }

    /**
     * Same path as getUsername3, reading the password field of the Ditron config instead. A null
     * or unparsable config, or a missing password, gives absent.
     */
    public static Optional<String> getPassword3(final Printer printer) {
        switch (printer.getModel()) {
            case DITRON_QUADRA_ETH:
                if (printer.getConfig() != null) {
                    try {
                        final DitronConfig config = JSONSerializer.getInstance()
                                .fromJSON(new JSONObject(printer.getConfig()), DitronConfigImpl.class);
                        return Optional.fromNullable(config.getPassword());
                    } catch (JSONException | JSONSerializerException e) {
                        // unreadable config: no password
                    }
                }
                return Optional.<String>absent();
            default:
                throw new UnsupportedOperationException("this printer model doesn't have a password");
        }

    }

    /**
     * Returns the port stored in an RCH config, as a String in the form the config keeps it. Only
     * RCH_PRINT_F and RCH_RT_10 are accepted. A null config, unparsable text or a null port all
     * give absent rather than an error.
     */
    public static Optional<String> getPortAddress(final Printer printer) {
        switch (printer.getModel()) {
            case RCH_PRINT_F:
            case RCH_RT_10:
                if (printer.getConfig() != null) {
                    try {
                        final RCHConfig config = JSONSerializer.getInstance()
                                .fromJSON(new JSONObject(printer.getConfig()), RCHConfigImpl.class);
                        return Optional.fromNullable(config.getPort());
                    } catch (JSONException | JSONSerializerException e) {
                        // unreadable config: no port
                    }
                }
                return Optional.<String>absent();
            default:
                throw new UnsupportedOperationException("this printer model doesn't have a port address");
        }

    }
}
