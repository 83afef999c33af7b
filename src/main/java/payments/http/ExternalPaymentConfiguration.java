/*
 * Bundles the credentials, API version, domain and language used to reach an external payment
 * service into an immutable value. The four-argument constructor rejects null for any field. The
 * no-argument and int constructors produce a default with empty credentials and an empty API
 * version. equals and hashCode both cover all four fields.
 */
package payments.http;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.h0_2;

import com.bugsnag.android.BindArgs;


public final class ExternalPaymentConfiguration {
    public final String apiVersion;
    public final Credentials2 credentials;
    public final String domain;
    public final String language;

    public ExternalPaymentConfiguration() {
        // Delegates to the int constructor, which never reads its argument, so any value yields
        // the same defaults.
        this(0);
    }

    public ExternalPaymentConfiguration(Credentials2 credentials, String apiVersion, String domain, String language) {
        Intrinsics.checkNotNullParameter(credentials, "credentials");
        Intrinsics.checkNotNullParameter(apiVersion, "apiVersion");
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(language, "language");
        this.credentials = credentials;
        this.apiVersion = apiVersion;
        this.domain = domain;
        this.language = language;
    }

    // Builds the configuration with default values
    public ExternalPaymentConfiguration(int i) {
        // The language defaults to "IT", and the credentials are two empty strings; Credentials2
        // performs no emptiness check, so these are accepted.
        this(new Credentials2("", ""), "", "https://app-services.staging.example", "IT");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExternalPaymentConfiguration)) {
            return false;
        }
        ExternalPaymentConfiguration externalPaymentConfiguration = (ExternalPaymentConfiguration) obj;
        return Intrinsics.areEqual(this.credentials, externalPaymentConfiguration.credentials) && Intrinsics.areEqual(this.apiVersion, externalPaymentConfiguration.apiVersion) && Intrinsics.areEqual(this.domain, externalPaymentConfiguration.domain) && Intrinsics.areEqual(this.language, externalPaymentConfiguration.language);
    }

    @Override
    public final int hashCode() {
        // Starts from the credentials hash times 31, folds in apiVersion and then domain through
        // hashStep with multiplier 31, and finally adds the language hash. This covers the same
        // fields that equals compares.
        return this.language.hashCode() + h0_2.hashStep(this.domain, h0_2.hashStep(this.apiVersion, this.credentials.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExternalPaymentConfiguration(credentials=");
        sb.append(this.credentials);
        sb.append(", apiVersion=");
        sb.append(this.apiVersion);
        sb.append(", domain=");
        sb.append(this.domain);
        sb.append(", language=");
        return BindArgs.appendWithSuffix(sb, this.language, ')');
    }
}
