package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;

import java.util.List;

/**
 * A null result from getNames is allowed, so callers must handle it.
 */
public interface NameProvider {

	@Nullable List<String> getNames(Context context);
}
