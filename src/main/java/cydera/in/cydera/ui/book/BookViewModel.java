/*
 * Holds the book list stream for one match and user across configuration changes, and forwards
 * save, summary and remove requests to a BookRepository built from the application.
 */
package cydera.in.cydera.ui.book;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LiveData;

import java.util.List;

import cydera.in.cydera.ui.booklist.MatchEntity;
import cydera.in.cydera.utility.Logger;
import cydera.in.cydera.utility.Resource;

public class BookViewModel extends AndroidViewModel {
    private BookRepository bookRepository;
    private LiveData<Resource<List<MatchBookEntity>>> matchBookEntityLiveData;

    public BookViewModel(Application application) {
        super(application);
        bookRepository=new BookRepository(application);

    }

    /**
     * Only the first call creates the stream; later calls are ignored even when the ids differ.
     * init must run before getMyBook, which returns null until then.
     */
    public void init(String matchId,String userId){
        if(this.matchBookEntityLiveData!=null){
            return;
        }
        this.matchBookEntityLiveData=bookRepository.getMatchBook(matchId,userId);
    }

    public void saveBook(MatchBookEntity matchBookEntity){
        bookRepository.saveBook(matchBookEntity);
    }

    public void saveBookSummary(MatchEntity matchEntity){
        bookRepository.saveMatchBookSummary(matchEntity);
    }
    public LiveData<Resource<List<MatchBookEntity>>> getMyBook(){

        Logger.d(" matchbooklivedata"+matchBookEntityLiveData);

        return matchBookEntityLiveData;
    }

    /**
     * A value of false means the removal succeeded; true signals an error.
     */
    public LiveData<Boolean> removeMyBook(final String matchId, final String userId, final String bookId){
       return bookRepository.removeMyBook(matchId,userId,bookId);
    }

}
