// Stands in for B4A's TTS library: speech through Android's TextToSpeech.
package anywheresoftware.b4a.objects;

import android.speech.tts.TextToSpeech;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class TTS extends AbsObjectWrapper<TextToSpeech> {
public void Initialize(BA ba) {
// The status callback is empty, so no Ready event is raised, unlike B4A's TTS.
setObject(new TextToSpeech(BA.activity.getApplicationContext(), status -> { }));
}

/** Speaks the text, queued behind what is still spoken unless clearQueue. */
public void Speak(String text, boolean clearQueue) {
getObject().speak(text, clearQueue ? TextToSpeech.QUEUE_FLUSH : TextToSpeech.QUEUE_ADD, null, null);
}
}
