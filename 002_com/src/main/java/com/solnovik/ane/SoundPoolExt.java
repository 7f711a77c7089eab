/*
 * Exposes Android SoundPool playback to an AIR application as six native functions, registered by
 * name in the context's function map. Each created context owns one SoundPool, which init builds
 * and the other functions then share. Load, unload, play, stop and volume all read the pool from
 * the context, so init must run first; otherwise they fail inside their try blocks, log the error
 * and return null. Load completion arrives separately, as a status event from the listener that
 * init attaches, carrying the sample id that load returned. Disposing the context releases the
 * pool.
 */
package com.solnovik.ane;

import android.media.AudioManager;
import android.media.SoundPool;
import android.media.SoundPool.OnLoadCompleteListener;
import android.util.Log;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.HashMap;
import java.util.Map;

public class SoundPoolExt implements FREExtension
{
   public SoundPoolExt()
   {
   }

   public FREContext createContext(String extId) 
   {
      return new SoundPoolExtContext();
   }
   
   public void initialize()
   {
   }
   
   public void dispose()
   {
   }

   public class SoundPoolExtContext extends FREContext 
   {
	   /**
	    * Shared by every function called on this context, and null until init runs.
	    */
	   public SoundPool soundPool;
	   
	   SoundPoolExtContext()
	   {	
	   }
	   
	   @Override
	   public void dispose()
	   {
		   // Skips release when init never ran, so disposing an unused context does nothing.
		   if (soundPool != null)
		   {
			   soundPool.release();
		   }
	   }
	
	    @Override
	    public Map<String, FREFunction> getFunctions()
	    {
	        // Keys are the names callers use to invoke the functions, and each one maps to a fresh
	        // function object.
	        Map<String, FREFunction> map = new HashMap<String, FREFunction>();
	        
	        map.put("init", new Initialize());
	        map.put("load", new Load());
	        map.put("unload", new Unload());
	        map.put("play", new Play());
	        map.put("stop", new Stop());
	        map.put("volume", new VolumeAdjust());
	        return map;
	    }
   }

   class Load implements FREFunction
   {
	   @Override
	   public FREObject call(FREContext context, FREObject[] args) 
	   {
		  FREObject result = null;
		  SoundPoolExtContext ctx = (SoundPoolExtContext)context;
		  
	      try 
	      {
	    	 String name = args[0].getAsString();
	         // Priority is fixed at 1. SoundPool returns the sample id at once while decoding
	         // continues, and the listener later reports completion for that same id.
	         result = FREObject.newObject(ctx.soundPool.load(name, 1));
	      } 
	      catch (Exception e) 
	      {
	    	  // Any failure leaves the result null, including a missing argument or a pool that
	    	  // init has not created.
	    	  Log.i("Load", String.valueOf(e.getMessage()));
	      }
	      return result;
	   }
   }
      
   class Unload implements FREFunction
   {
	   @Override
	   public FREObject call(FREContext context, FREObject[] args) 
	   {
		  FREObject result = null;
		  SoundPoolExtContext ctx = (SoundPoolExtContext)context;
		        
	      try 
	      {
	    	 int id = args[0].getAsInt();  
	         // Wraps SoundPool's boolean result for the caller.
	         result = FREObject.newObject(ctx.soundPool.unload(id));
	      } 
	      catch (Exception e) 
	      {
	    	  Log.i("Unload", String.valueOf(e.getMessage()));
	      }
	      return result;
	   }
   }

   class Play implements FREFunction
   {
	   @Override
	   public FREObject call(FREContext context, FREObject[] args) 
	   {
		  FREObject result = null;
		  SoundPoolExtContext ctx = (SoundPoolExtContext)context;
		  
		  try 
	      {
			 int id = args[0].getAsInt();
			 float volumeLeft = (float)args[1].getAsDouble();
			 float volumeRight = (float)args[2].getAsDouble();
			 int loop = args[3].getAsInt();
			 float rate = (float)args[4].getAsDouble();
			 // Priority is fixed at 1. A loop value of 0 plays once and -1 repeats until stopped.
			 // The returned stream id is the value that stop and volume expect.
			 int streamID = ctx.soundPool.play(id, volumeLeft, volumeRight, 1, loop, rate);           
	         result = FREObject.newObject(streamID);
	      } 
	      catch (Exception e) 
	      {
	    	  Log.i("Play", String.valueOf(e.getMessage()));
	      }
	      return result;
	   }
   }
   
   class Stop implements FREFunction
   {
	   @Override
	   public FREObject call(FREContext context, FREObject[] args) 
	   {
		  SoundPoolExtContext ctx = (SoundPoolExtContext)context;
		  
	      try 
	      {
	    	 int streamID = args[0].getAsInt();
	    	 // Takes a stream id from play, not a sample id from load.
	    	 ctx.soundPool.stop(streamID);           
	      } 
	      catch (Exception e) 
	      {
	    	  Log.i("Stop", String.valueOf(e.getMessage()));
	      }
	      return null;
	   }
   }

   class VolumeAdjust implements FREFunction
   {
	   @Override
	   public FREObject call(FREContext context, FREObject[] args) 
	   {
		  SoundPoolExtContext ctx = (SoundPoolExtContext)context;
		  
	      try 
	      {
	    	 int streamID = args[0].getAsInt();
	    	 float volumeLeft = (float)args[1].getAsDouble();
	    	 float volumeRight = (float)args[2].getAsDouble();
	    	 // Left and right gains arrive as Numbers and are narrowed to float before being
	    	 // applied to the one stream.
	    	 ctx.soundPool.setVolume(streamID, volumeLeft, volumeRight);           
	      } 
	      catch (Exception e) 
	      {
	    	  Log.i("VolumeAdjust", String.valueOf(e.getMessage()));
	      }
	      return null;
	   }
   }
   
   class LoadListener implements OnLoadCompleteListener
   {
	   static final String SOUND_LOAD_COMPLETED = "SOUND_LOAD_COMPLETED";
	   static final String SOUND_LOAD_FAILED = "SOUND_LOAD_FAILED";
	   final SoundPoolExtContext context;
	   
	   public LoadListener(SoundPoolExtContext ctx)
	   {
		   context = ctx;
	   }
	   
	   @Override
	   public void onLoadComplete(SoundPool soundPool, int sampleId, int status)
	   {
		   // A status of 0 counts as success and any other value as failure. The sample id travels
		   // as the event level string, so sample 3 gives level "3".
		   String code = (status == 0) ? SOUND_LOAD_COMPLETED : SOUND_LOAD_FAILED;
		   context.dispatchStatusEventAsync(code, String.valueOf(sampleId));	   
	   }
   }
   
   class Initialize implements FREFunction
   {
	   @Override
	   public FREObject call(FREContext context, FREObject[] args) 
	   {
		  SoundPoolExtContext ctx = (SoundPoolExtContext)context;
		  
	      // A second init releases the earlier pool, as dispose does, before replacing it.
	      ctx.dispose();
	      // Up to 16 streams can play at once on the music stream. The next line points the
	      // activity's hardware volume keys at that same stream.
	      ctx.soundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 0);
	      context.getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);  
	      // Attached here so that every load issued after init produces a completion event on this
	      // context.
	      ctx.soundPool.setOnLoadCompleteListener(new LoadListener(ctx));
	      
	      return null;
	   }
   }
}
