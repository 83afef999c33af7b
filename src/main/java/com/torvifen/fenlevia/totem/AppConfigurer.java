package com.torvifen.fenlevia.totem;

/**
 * Interfaccia che provvede a dichiarare esistente il solo metodo <i>configure</i> per permettere
 * una configurazione specifica della {@link App}.
 */
public interface AppConfigurer {

    /**
     * Metodo di interfaccia che permette una specifica configurazione dell'istanza di
     * {@link App} passata come parametro.
     *
     * @param application Istanza specifica della {@link App}.
     */
    void configure(final App application);
}
