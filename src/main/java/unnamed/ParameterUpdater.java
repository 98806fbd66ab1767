package unnamed;

import android.os.Bundle;

/** Changes the loudness parameters the platform offers a codec; DEFAULT keeps them as they are. */
public interface ParameterUpdater {
    ParameterUpdater DEFAULT = parameters -> parameters;

    Bundle onLoudnessParameterUpdate(Bundle parameters);
}
