// Stand-in for the gallery's permission state of the rich-text editor library (com.lannetix.are, not
// served), written from VideoAndImageGallery and ActionHandler (which switch on the ordinal).
package app.permission

enum class PermissionState { GRANTED, NOT_GRANTED, DENIED, DISABLED }
