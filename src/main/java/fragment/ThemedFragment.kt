package fragment

/**
 * A main-screen page whose look follows the theme's dark/light switch: leaving the editor back to
 * such a page re-applies the theme (MainActivity.applyThemeIfTemplatePage).
 */
interface ThemedFragment
