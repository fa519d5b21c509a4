package menu

/** appcompat's menu model and the callback of its presenters. */
typealias MenuModel = androidx.appcompat.view.menu.MenuBuilder
typealias MenuCallback = androidx.appcompat.view.menu.MenuPresenter.Callback
