package unnamed;

/**
 * Aliases of generated resource ids used by the floating action button, grouped by resource type.
 */
public final class FabResources {

	public static final class AttrRes {
		public static final int floatingActionButtonStyle = R.attr.floatingActionButtonStyle;
	}

	public static final class StyleableRes {
		public static final int[] FloatingActionButton = R.styleable.FabButton;
		public static final int FloatingActionButton_floatingActionButtonColor = R.styleable.FabButton_floatingActionButtonColor;
		public static final int FloatingActionButton_floatingActionButtonShadow = R.styleable.FabButton_floatingActionButtonShadow;
		public static final int FloatingActionButton_floatingActionButtonImplicitElevation =
				R.styleable.FabButton_floatingActionButtonImplicitElevation;
		public static final int FloatingActionButton_floatingActionButtonSize = R.styleable.FabButton_floatingActionButtonSize;
	}

	public static final class StyleRes {
		public static final int FloatingActionButton_Dark = R.style.FloatingActionButton_Dark;
	}

	public static final class DimenRes {
		public static final int floating_action_button_elevation = R.dimen.floating_action_button_elevation;
	}

	public static final class DrawableRes {
		public static final int com_shamanland_fab_circle_mini = R.drawable.com_shamanland_fab_circle_mini;
		public static final int com_shamanland_fab_circle_normal = R.drawable.com_shamanland_fab_circle_normal;
		public static final int com_shamanland_fab_mini = R.drawable.com_shamanland_fab_mini;
		public static final int com_shamanland_fab_normal = R.drawable.com_shamanland_fab_normal;
	}
}
