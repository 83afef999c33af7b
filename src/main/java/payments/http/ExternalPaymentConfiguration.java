package payments.http;

import androidx.lifecycle.h0_2;

import com.bugsnag.android.v2_2;

import zl.o_2;

public final class ExternalPaymentConfiguration {
    public final String apiVersion;
    public final Credentials2 credentials;
    public final String domain;
    public final String language;

    /**
     * Delegates to the int constructor, whose argument is ignored.
     */
    public ExternalPaymentConfiguration() {
        this(0);
    }

    public ExternalPaymentConfiguration(Credentials2 credentials, String apiVersion, String domain, String language) {
        o_2.f(credentials, "credentials");
        o_2.f(apiVersion, "apiVersion");
        o_2.f(domain, "domain");
        o_2.f(language, "language");
        this.credentials = credentials;
        this.apiVersion = apiVersion;
        this.domain = domain;
        this.language = language;
    }

    // Builds the configuration with default values
    public ExternalPaymentConfiguration(int i) {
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
        return o_2.a(this.credentials, externalPaymentConfiguration.credentials) && o_2.a(this.apiVersion, externalPaymentConfiguration.apiVersion) && o_2.a(this.domain, externalPaymentConfiguration.domain) && o_2.a(this.language, externalPaymentConfiguration.language);
    }

    @Override
    public final int hashCode() {
        // Hash chains the four fields with multiplier 31 in the same order as equals.
        return this.language.hashCode() + h0_2.c(this.domain, h0_2.c(this.apiVersion, this.credentials.hashCode() * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // The output embeds the credentials' toString, which includes the password.
        StringBuilder sb = new StringBuilder("ExternalPaymentConfiguration(credentials=");
        sb.append(this.credentials);
        sb.append(", apiVersion=");
        sb.append(this.apiVersion);
        sb.append(", domain=");
        sb.append(this.domain);
        sb.append(", language=");
        return v2_2.c(sb, this.language, ')');
    }
}
