/*
 * Persists upload tasks as Gson JSON in a private preferences file, keyed by each task's database
 * reference, so that the service can replay them after a restart.
 */
package ua.kt.mobiletrade.model.service.uploadphoto

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import org.jetbrains.anko.AnkoLogger

class UploadServiceSharedHelper(val context: Context, val gson: Gson): AnkoLogger {
    private val SHARED_KEY = "UPLOAD_TASKS"

    private var preferences: SharedPreferences = context.getSharedPreferences(SHARED_KEY, Context.MODE_PRIVATE)

    fun saveTask(task: PhotoTask) {
        // Because the key is the database reference, a second task for the same node replaces the
        // first stored one.
        val jsonKey = task.eventDatabaseReference
        val jsonValue = gson.toJson(task)
        preferences.edit().apply {
            putString(jsonKey, jsonValue)
            apply()
        }
    }

    fun deleteTask(task: PhotoTask) {
        val jsonKey = task.eventDatabaseReference
        preferences.edit().apply {
            remove(jsonKey)
            apply()
        }
    }

    fun loadTasks(): ArrayList<PhotoTask> {
        val resultList = arrayListOf<PhotoTask>()
        preferences.all.onEach {
            // Each entry in this file is expected to be a JSON string written by saveTask.
            val jsonStringValue = it.value as String
            resultList.add(gson.fromJson(jsonStringValue, PhotoTask::class.java))
        }

        return resultList
    }
}
