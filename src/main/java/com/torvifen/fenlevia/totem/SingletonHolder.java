package com.torvifen.fenlevia.totem;

/**
 * Holds the AppComponent.
 */
public final class SingletonHolder {

    /**
     * The single AppComponent reference this holder exposes.
     */
    public final AppComponent singletonCImpl;

    // Instantiates a new singleton holder.
    public SingletonHolder(AppComponent singletonCImpl) {
        this.singletonCImpl = singletonCImpl;
    }
}
