package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * A null result from getErrorMessages is allowed, so callers must handle it.
 */
public interface NameProvider {

	@Nullable List<String> getErrorMessages(Context context);
}
