package android.databinding;

/**
 * What Android's build generates for the binding component. The app's only binding adapter
 * (Team.loadImage) is static, so no instance getters are needed and the interface is empty.
 */
public interface DataBindingComponent {
}
