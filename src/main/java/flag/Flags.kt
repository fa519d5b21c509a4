package flag

typealias BubbleFlag = com.skydoves.colorpickerview.flag.BubbleFlag
typealias FlagMode = com.skydoves.colorpickerview.flag.FlagMode
typealias FlagView = com.skydoves.colorpickerview.flag.FlagView
