package colordialog

typealias ColorDialogBuilder = com.skydoves.colorpickerview.ColorPickerDialog.Builder
