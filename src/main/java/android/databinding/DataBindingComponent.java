package android.databinding;

/**
 * The component the data-binding compiler generates for an app. This app's only binding adapter
 * (OwnerGoodsHomeBean.setSrc) is static, so the component has no getters.
 */
public interface DataBindingComponent {
}
