package workstatus

typealias WorkStatus = androidx.work.WorkInfo
