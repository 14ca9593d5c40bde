/*
 * Contract each loading step implements: start with load, stop with cancel.
 */
package app.game.loader;

import android.os.Bundle;

import tech.sud.mgp.core.GameInfo;

public interface LoadStep {

    void load(GameInfo gameInfo, Bundle params);

    void cancel();

    interface Callback {

    }
}
